/*
 * Wraps each MainApiService call so that a caller passes an RxJava DisposableObserver plus the
 * request arguments and gets back a Disposable. Each method obtains the Retrofit service through
 * the inherited getService, calls the matching endpoint to get an Observable, and hands that
 * Observable with the observer to the inherited changeIOToMainThread. The Disposable that helper
 * returns is what each method returns, and the caller keeps it so it can dispose the call and stop
 * receiving its result. The class declares no fields; the DataManager given to the constructor is
 * held only by BaseDataManager.
 */
package com.lorritra.bsfCoatDealer;

import com.lorritra.bsfCoatDealer.entities.AppInitButton;
import com.lorritra.bsfCoatDealer.entities.BaseBean;
import com.lorritra.bsfCoatDealer.entities.BillDownLoadData;
import com.lorritra.bsfCoatDealer.entities.DeliverProductData;
import com.lorritra.bsfCoatDealer.entities.DownloadDictData;
import com.lorritra.bsfCoatDealer.entities.InitData;
import com.lorritra.bsfCoatDealer.entities.LogData;
import com.lorritra.bsfCoatDealer.entities.LogDetailData;
import com.lorritra.bsfCoatDealer.entities.LoginData;
import com.lorritra.bsfCoatDealer.entities.NoHandlerCountData;
import com.lorritra.bsfCoatDealer.entities.ShopListData;
import com.lorritra.bsfCoatDealer.entities.ValidataIsBarCodeData;
import com.lorritra.common.model.BaseDataManager;
import com.lorritra.common.model.DataManager;
import com.lorritra.common.model.Entity.WarehouseData;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

import okhttp3.MultipartBody;

public class MainDataManager extends BaseDataManager {


    /**
     * The DataManager goes straight to the BaseDataManager constructor; nothing else is set up
     * here.
     */
    public MainDataManager(DataManager dataManager) {
        super(dataManager);

    }

    /**
     * Returns a new instance on each call rather than a cached one, so two calls with the same
     * DataManager yield two distinct managers.
     */
    public static MainDataManager getInstance(DataManager dataManager) {
        return new MainDataManager(dataManager);
    }

    /**
     * Sends the credentials as form fields; the LoginData reaches the observer, and disposing the
     * returned Disposable stops that delivery.
     */
    public Disposable login(DisposableObserver<LoginData> observer,
                            String username, String password) {
        // The service is looked up inside each method rather than stored in a field.
        Observable<LoginData> observable = getService(MainApiService.class).login(username, password);
        // This two-step pattern, fetch the Observable and then pass it to changeIOToMainThread,
        // repeats in each method below.
        return changeIOToMainThread(observable, observer);
    }

    /**
     * Short overload: the request carries only billCode, inOrOut, page and limit.
     */
    public Disposable billDownLoad(DisposableObserver<BillDownLoadData> observer,
                                   String billCode, String inOrOut, int page, int limit) {
        Observable<BillDownLoadData> observable = getService(MainApiService.class).billDownLoad(billCode, inOrOut, page, limit);

        return changeIOToMainThread(observable, observer);
    }

    /**
     * Full overload; pass null for isConfirm or billCodeLike to leave them out of the query, which
     * then matches the short form.
     */
    public Disposable billDownLoad(DisposableObserver<BillDownLoadData> observer,
                                   String isConfirm,
                                   String billCode,
                                   String inOrOut,
                                   String billCodeLike,
                                   int page,
                                   int limit) {
        Observable<BillDownLoadData> observable = getService(MainApiService.class).billDownLoad(isConfirm, billCode, inOrOut, billCodeLike, page, limit);

        return changeIOToMainThread(observable, observer);
    }

    /**
     * Inventory variant with no inOrOut argument, so only isConfirm, billCode, billCodeLike, page
     * and limit are sent.
     */
    public Disposable inventoryBillDownLoad(DisposableObserver<BillDownLoadData> observer,
                                            String isConfirm,
                                            String billCode,
                                            String billCodeLike,
                                            int page,
                                            int limit) {
        Observable<BillDownLoadData> observable = getService(MainApiService.class).inventoryBillDownLoad(isConfirm, billCode, billCodeLike, page, limit);

        return changeIOToMainThread(observable, observer);
    }

    /**
     * Validates a barcode within the bill given by billId.
     */
    public Disposable validataBarCode(DisposableObserver<ValidataIsBarCodeData> observer,
                                      String billId, String barcode) {
        Observable<ValidataIsBarCodeData> observable = getService(MainApiService.class).validataBarCode(billId, barcode);

        return changeIOToMainThread(observable, observer);
    }

    /**
     * Validates a barcode with no bill; the argument order matches the service method,
     * fromWarehouseId first and uploadMarkNo last, and all five are plain Strings, so swapped
     * arguments still compile.
     */
    public Disposable validataNoBillBarCode(DisposableObserver<ValidataIsBarCodeData> observer,
                                            String fromWarehouseId, String billType, String barcode,
                                            String inOrOut, String uploadMarkNo) {
        Observable<ValidataIsBarCodeData> observable = getService(MainApiService.class).validataNoBillBarCode(fromWarehouseId, billType, barcode, inOrOut, uploadMarkNo);

        return changeIOToMainThread(observable, observer);
    }

    /**
     * Inventory counterpart of validataBarCode, taking the same arguments.
     */
    public Disposable inventoryValidataBarCode(DisposableObserver<ValidataIsBarCodeData> observer,
                                               String billId, String barcode) {
        Observable<ValidataIsBarCodeData> observable = getService(MainApiService.class).inventoryValidataBarCode(billId, barcode);

        return changeIOToMainThread(observable, observer);
    }


    /**
     * files must already be built MultipartBody.Part objects; every other argument is sent as a
     * query parameter, and null ones are left out.
     */
    public Disposable takeTicketconfirm(DisposableObserver<BaseBean> observer,
                                        MultipartBody.Part[] files,
                                        String billType,
                                        String billId,
                                        String inOrOut,
                                        String imei,
                                        String billCode,
                                        String pdaRemarkType,
                                        String remarkMessage) {
        // Argument order here must match the service signature exactly, since seven of the eight
        // arguments are Strings and a swap would still compile.
        Observable<BaseBean> observable = getService(MainApiService.class).takeTicketconfirm(files, billType, billId, inOrOut, imei, billCode, pdaRemarkType, remarkMessage);

        return changeIOToMainThread(observable, observer);
    }

    /**
     * Inventory confirmation upload; compared with takeTicketconfirm it takes no billType, inOrOut
     * or imei.
     */
    public Disposable inventoryTakeTicketconfirm(DisposableObserver<BaseBean> observer,
                                                 MultipartBody.Part[] files,
                                                 String billId,
                                                 String billCode,
                                                 String pdaRemarkType,
                                                 String remarkMessage) {
        Observable<BaseBean> observable = getService(MainApiService.class).inventoryTakeTicketconfirm(files, billId, billCode, pdaRemarkType, remarkMessage);

        return changeIOToMainThread(observable, observer);
    }

    /**
     * Calls the service method deleteBatchBarCode; billId goes into the URL path and list becomes
     * the request body.
     */
    public Disposable deleteBtachBarCode(DisposableObserver<BaseBean> observer,
                                         String billId,
                                         List<String> list) {
        Observable<BaseBean> observable = getService(MainApiService.class).deleteBatchBarCode(billId, list);

        return changeIOToMainThread(observable, observer);
    }

    /**
     * Same as deleteBtachBarCode but keyed by uploadRemarkNo in the path.
     */
    public Disposable deleteNoBillBarCode(DisposableObserver<BaseBean> observer,
                                          String uploadRemarkNo,
                                          List<String> list) {
        Observable<BaseBean> observable = getService(MainApiService.class).deleteNoBillBarCode(uploadRemarkNo, list);

        return changeIOToMainThread(observable, observer);
    }

    /**
     * The result type WarehouseData comes from the shared common model rather than this module.
     */
    public Disposable warehouseDownLoad(DisposableObserver<WarehouseData> observer,
                                        String type, String warehouseType) {
        Observable<WarehouseData> observable = getService(MainApiService.class).warehouseDownLoad(type, warehouseType);

        return changeIOToMainThread(observable, observer);
    }

    /**
     * Needs no arguments besides the observer; the request is a GET.
     */
    public Disposable init(DisposableObserver<InitData> observer) {
        Observable<InitData> observable = getService(MainApiService.class).init();

        return changeIOToMainThread(observable, observer);
    }

    /**
     * Sends button as the body of a PUT request.
     */
    public Disposable initUpdate(DisposableObserver<BaseBean> observer, AppInitButton button) {
        Observable<BaseBean> observable = getService(MainApiService.class).initUpdate(button);

        return changeIOToMainThread(observable, observer);
    }

    /**
     * accept travels as the string true or false in the query.
     */
    public Disposable privacy(DisposableObserver<BaseBean> observer, boolean accept) {
        Observable<BaseBean> observable = getService(MainApiService.class).privacy(accept);

        return changeIOToMainThread(observable, observer);
    }

    /**
     * billCodeLike is sent under the query name billCodeLike. A null value drops the filter.
     */
    public Disposable uploadLog(DisposableObserver<LogData> observer, String billCodeLike, int page, int limit) {
        Observable<LogData> observable = getService(MainApiService.class).uploadLog(billCodeLike, page, limit);

        return changeIOToMainThread(observable, observer);
    }

    /**
     * Looks up one upload record by id.
     */
    public Disposable logDetail(DisposableObserver<LogDetailData> observer, String id) {
        Observable<LogDetailData> observable = getService(MainApiService.class).logDetail(id);

        return changeIOToMainThread(observable, observer);
    }

    /**
     * GET with no parameters, yielding NoHandlerCountData.
     */
    public Disposable noHandleBillNumber(DisposableObserver<NoHandlerCountData> observer) {
        Observable<NoHandlerCountData> observable = getService(MainApiService.class).noHandleBillNumber();

        return changeIOToMainThread(observable, observer);
    }

    /**
     * Fetches the dictionary for dictType.
     */
    public Disposable downloadDict(DisposableObserver<DownloadDictData> observer, String dictType) {
        Observable<DownloadDictData> observable = getService(MainApiService.class).downloadDict(dictType);
        return changeIOToMainThread(observable, observer);
    }

    /**
     * keyword comes last, after page and limit, matching the service method; for example
     * deliveryProduct(observer, t, 1, 20, null) asks for page 1 with a limit of 20 and no keyword
     * filter.
     */
    public Disposable deliveryProduct(DisposableObserver<DeliverProductData> observer,
                                      String type,
                                      int page,
                                      int limit,
                                      String keyword) {
        Observable<DeliverProductData> observable = getService(MainApiService.class).deliveryProduct(type, page, limit, keyword);
        return changeIOToMainThread(observable, observer);
    }

    /**
     * Paged shop list by city; the parameter order is city, page, limit, as in the service method.
     */
    public Disposable shopList(DisposableObserver<ShopListData> observer,
                                      String city,
                                      int page,
                                      int limit) {
        Observable<ShopListData> observable = getService(MainApiService.class).shopList(city, page, limit);
        return changeIOToMainThread(observable, observer);
    }
}
