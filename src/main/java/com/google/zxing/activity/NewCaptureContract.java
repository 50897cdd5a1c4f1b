/*
 * Pairs the barcode-checking screen with its presenter. Each presenter request method has a
 * matching View callback that takes a ValidataIsBarCodeData. The View also provides progress show
 * and hide hooks, which the presenter calls around each request.
 */
package com.google.zxing.activity;

import com.lorritra.bsfCoatDealer.entities.ValidataIsBarCodeData;

public interface NewCaptureContract {
    interface View{

        void setValidataIsBarCode(ValidataIsBarCodeData data);

        void setValidataNoBillBarCode(ValidataIsBarCodeData data);

        void setInventoryValidataBarCode(ValidataIsBarCodeData data);

        void showProgressDialogView();
        void hiddenProgressDialogView();
    }
    interface  Presenter{
        void getValidataIsBarCode(String billId,String barcode);

        void getValidataNoBillBarCode(String fromWarehouseId,String billType, String barcode, String inOrOut, String uploadMarkNo);

        void getInventoryValidataBarCode(String billId, String barcode);

        void destory();
    }
}
