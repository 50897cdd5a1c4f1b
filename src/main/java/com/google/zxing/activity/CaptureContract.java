/*
 * Splits the capture screen into a Presenter that starts barcode checks and a View that receives
 * results. Each of the three check types has a request method on one side and a matching setter on
 * the other, and the View also shows and hides a progress dialog around each request.
 */
package com.google.zxing.activity;

import com.lorritra.bsfCoatDealer.entities.ValidataIsBarCodeData;

public interface CaptureContract {


    interface View {

        void setValidataIsBarCode(ValidataIsBarCodeData vBarCode);

        void setInventoryValidataBarCode(ValidataIsBarCodeData vBarCode);

        void setValidataNoBillBarCode(ValidataIsBarCodeData vBarCode);


        void showProgressDialogView();

        void hiddenProgressDialogView();

    }


    interface Presenter {

        void getValidataIsBarCode(String billId, String barcode);

        void getInventoryValidataBarCode(String billId, String barcode);

        /**
         * 条码验证无单据入库、领用
         *
         * @param fromWarehouseId
         * @param billType
         * @param barcode
         * @param inOrOut
         */
        void getValidataNoBillBarCode(String fromWarehouseId, String billType, String barcode, String inOrOut, String uploadMarkNo);

        /**
         * Releases pending requests; CapturePresenter clears its disposables here.
         */
        void destory();
    }
}
