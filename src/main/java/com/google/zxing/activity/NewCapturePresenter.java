/*
 * Runs barcode checks through MainDataManager and passes each result to the injected view. Each of
 * the three request methods builds an ErrorDisposableObserver. That observer shows the progress
 * dialog when it starts, forwards data to the matching view callback in onNext, and hides the
 * dialog in onComplete. The observer is handed to the data manager together with the request
 * arguments. Whatever the data manager returns is registered with addDisposable, so destory can
 * clear it later.
 */
package com.google.zxing.activity;

import com.lorritra.bsfCoatDealer.MainDataManager;
import com.lorritra.bsfCoatDealer.composition.BasePresenter;
import com.lorritra.bsfCoatDealer.entities.ValidataIsBarCodeData;
import com.lorritra.bsfCoatDealer.rxjava.ErrorDisposableObserver;

import javax.inject.Inject;

public class NewCapturePresenter extends BasePresenter implements NewCaptureContract.Presenter {

    private static final String TAG = "CapturePresenter";
    /**
     * Both fields are set only by the injected constructor, and the view is held for as long as
     * the presenter lives.
     */
    private  MainDataManager mDataManager;
    private NewCaptureContract.View mCaptureView;

    @Inject
    public NewCapturePresenter(MainDataManager dataManager, NewCaptureContract.View view) {
        this.mDataManager = dataManager;
        this.mCaptureView = view;
    }

    @Override
    public void getValidataIsBarCode(String billId,String barcode) {
        // Passes the observer first and the bill id and barcode after it, in that order.
        addDisposable(mDataManager.validataBarCode(new ErrorDisposableObserver<ValidataIsBarCodeData>() {
        @Override
        public void onNext(ValidataIsBarCodeData data) {
            mCaptureView.setValidataIsBarCode(data);
        }

            @Override
            protected void onStart() {
                // Calls the base observer's onStart before showing the dialog, so the base class's
                // own start handling still runs.
                super.onStart();
                mCaptureView.showProgressDialogView();
            }

        @Override
        public void onComplete() {
            // onComplete is the only hook here that hides the dialog that onStart showed.
            mCaptureView.hiddenProgressDialogView();
        }

    },billId, barcode));
    }

    @Override
    public void getValidataNoBillBarCode(String fromWarehouseId,String billType, String barcode, String inOrOut, String uploadMarkNo) {
        // Follows the same flow as getValidataIsBarCode. All five values are passed through
        // unchanged as strings.
        addDisposable(mDataManager.validataNoBillBarCode(new ErrorDisposableObserver<ValidataIsBarCodeData>() {
            @Override
            public void onNext(ValidataIsBarCodeData data) {
                mCaptureView.setValidataNoBillBarCode(data);
            }

            @Override
            protected void onStart() {
                super.onStart();
                mCaptureView.showProgressDialogView();
            }

            @Override
            public void onComplete() {
                mCaptureView.hiddenProgressDialogView();
            }

        },fromWarehouseId, billType, barcode, inOrOut, uploadMarkNo));
    }

    @Override
    public void getInventoryValidataBarCode(String billId,String barcode) {
        addDisposable(mDataManager.inventoryValidataBarCode(new ErrorDisposableObserver<ValidataIsBarCodeData>() {
            @Override
            public void onNext(ValidataIsBarCodeData data) {
                // Same flow as the two methods above, but the result goes to the inventory
                // callback on the view.
                mCaptureView.setInventoryValidataBarCode(data);
            }

            @Override
            protected void onStart() {
                super.onStart();
                mCaptureView.showProgressDialogView();
            }

            @Override
            public void onComplete() {
                mCaptureView.hiddenProgressDialogView();
            }

        },billId, barcode));
    }

    @Override
    public void destory() {
        // disposables comes from BasePresenter and holds what each request registered through
        // addDisposable. The null check skips clearing when the collection was never set.
        if(disposables != null)
            disposables.clear();
    }

}
