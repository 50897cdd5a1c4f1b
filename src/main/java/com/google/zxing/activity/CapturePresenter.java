/*
 * Runs the capture screen's three barcode checks through MainDataManager and passes each result to
 * the view. Each request method hands the data manager an ErrorDisposableObserver and registers
 * the returned disposable with addDisposable, which BasePresenter provides. In each observer,
 * onStart shows the progress dialog, onNext passes the data to the matching view setter, and
 * onComplete hides the dialog. destory clears every registered disposable, so results that arrive
 * after the screen is torn down are not delivered to the view.
 */
package com.google.zxing.activity;

import com.lorritra.bsfCoatDealer.MainDataManager;
import com.lorritra.bsfCoatDealer.composition.BasePresenter;
import com.lorritra.bsfCoatDealer.entities.ValidataIsBarCodeData;
import com.lorritra.bsfCoatDealer.rxjava.ErrorDisposableObserver;

import javax.inject.Inject;

/**
 * 描述：
 * Presenter
 */

public class CapturePresenter extends BasePresenter implements CaptureContract.Presenter{

    private static final String TAG = "CapturePresenter";

    private MainDataManager mDataManager;

    /**
     * Set once in the constructor. Every observer callback uses it, so it must stay valid until
     * destory has cleared the requests.
     */
    private CaptureContract.View mCaptureView;

    @Inject
    public CapturePresenter(MainDataManager mDataManager, CaptureContract.View view) {
        this.mDataManager = mDataManager;
        this.mCaptureView = view;
    }

    @Override
    public void getValidataIsBarCode(String billId, String barcode) {
        // The observer is passed first and the arguments after it. The return value goes to
        // addDisposable, so destory can cancel it.
        addDisposable(mDataManager.validataBarCode(new ErrorDisposableObserver<ValidataIsBarCodeData>() {

            @Override
            public void onNext(ValidataIsBarCodeData validataIsBarCode) {
                mCaptureView.setValidataIsBarCode(validataIsBarCode);
            }

            @Override
            protected void onStart() {
                // onStart runs at subscription, before any result arrives. Calling super first
                // keeps whatever start handling ErrorDisposableObserver adds before the dialog
                // appears.
                super.onStart();
                mCaptureView.showProgressDialogView();
            }

            @Override
            public void onComplete() {
                mCaptureView.hiddenProgressDialogView();
            }
        }, billId, barcode));
    }

    /**
     * 条码验证无单据入库、领用
     *
     * @param fromWarehouseId
     * @param billType
     * @param barcode
     * @param inOrOut
     */
    @Override
    public void getValidataNoBillBarCode(String fromWarehouseId, String billType, String barcode, String inOrOut, String uploadMarkNo) {
        // Same progress and disposal pattern as the other checks. All five arguments are passed
        // through to the data manager in order.
        addDisposable(mDataManager.validataNoBillBarCode(new ErrorDisposableObserver<ValidataIsBarCodeData>() {

            @Override
            public void onNext(ValidataIsBarCodeData validataIsBarCode) {
                mCaptureView.setValidataNoBillBarCode(validataIsBarCode);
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
        }, fromWarehouseId, billType, barcode, inOrOut, uploadMarkNo));
    }

    @Override
    public void getInventoryValidataBarCode(String billId, String barcode) {
        // Inventory variant. It differs only in the data manager call and in the view setter that
        // receives the result.
        addDisposable(mDataManager.inventoryValidataBarCode(new ErrorDisposableObserver<ValidataIsBarCodeData>() {

            @Override
            public void onNext(ValidataIsBarCodeData validataIsBarCode) {
                mCaptureView.setInventoryValidataBarCode(validataIsBarCode);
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
        }, billId, barcode));

    }

    @Override
    public void destory() {
        // clear disposes every registered request but leaves the container usable, so the
        // presenter can still start new checks afterwards. The null check covers a BasePresenter
        // that has not created its container.
        if (null != disposables) {
            disposables.clear();
        }
    }

}
