/*
 * Declares the Retrofit HTTP endpoints the dealer app calls, each returning an RxJava Observable
 * that emits the parsed response body. Retrofit builds the implementation from these annotations
 * at runtime, and MainDataManager gets it through getService and wraps each call so the caller
 * receives a Disposable. Query-annotated arguments become URL query parameters, so a null String
 * is left out of the request, while the primitive page and limit values are always sent. Every
 * path begins with a slash, which Retrofit resolves against the host of the base URL rather than
 * appending to any path the base URL carries.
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
import com.lorritra.bsfCoatDealer.entities.RelateCodeVerifyData;
import com.lorritra.bsfCoatDealer.entities.ShopListData;
import com.lorritra.bsfCoatDealer.entities.ValidataIsBarCodeData;
import com.lorritra.common.model.Entity.WarehouseData;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * No state is held here; each method call builds a fresh Observable, and the request is made only
 * when that Observable is subscribed.
 */
public interface MainApiService {

    /**
     * FormUrlEncoded sends username and password as form fields in the POST body rather than in
     * the URL, unlike the query-based calls below.
     */
    @FormUrlEncoded
    @POST("/winApi/factory/auth")
    Observable<LoginData> login(@Field("username") String username,
                                @Field("password") String password);

    /**
     * Short form of the bill download: isConfirm and billCodeLike are not sent at all, while page
     * and limit, being int, are always present in the query.
     */
    @POST("/winApi/channel/billDownLoad")
    Observable<BillDownLoadData> billDownLoad(@Query("billCode") String billCode,
                                              @Query("inOrOut") String inOrOut,
                                              @Query("page") int page,
                                              @Query("limit") int limit);

    /**
     * Shares its path with the four-argument overload, and null for isConfirm or billCodeLike
     * drops that parameter; for example billDownLoad(null, code, dir, null, 1, 20) sends only
     * billCode, inOrOut, page=1 and limit=20, the same request as the short form.
     */
    @POST("/winApi/channel/billDownLoad")
    Observable<BillDownLoadData> billDownLoad(@Query("isConfirm") String isConfirm,
                                              @Query("billCode") String billCode,
                                              @Query("inOrOut") String inOrOut,
                                              @Query("billCodeLike") String billCodeLike,
                                              @Query("page") int page,
                                              @Query("limit") int limit);

    /**
     * 盘点
     */
    @POST("/winApi/channel/inventory/check/billDownLoad")
    Observable<BillDownLoadData> inventoryBillDownLoad(@Query("isConfirm") String isConfirm,
                                                       @Query("billCode") String billCode,
                                                       @Query("billCodeLike") String billCodeLike,
                                                       @Query("page") int page,
                                                       @Query("limit") int limit);

    /**
     * Checks one scanned barcode against the bill identified by billId; the result type is shared
     * with the no-bill and inventory checks.
     */
    @POST("/winApi/channel/validataBarCode")
    Observable<ValidataIsBarCodeData> validataBarCode(@Query("billId") String billId,
                                                      @Query("barcode") String barcode);

    /**
     * Barcode check without a bill: the scan is tied instead to fromWarehouseId, billType, inOrOut
     * and uploadMarkNo, all sent as query parameters.
     */
    @POST("/winApi/channel/validataNoBillBarCode")
    Observable<ValidataIsBarCodeData> validataNoBillBarCode(@Query("fromWarehouseId") String fromWarehouseId,
                                                            @Query("billType") String billType,
                                                            @Query("barcode") String barcode,
                                                            @Query("inOrOut") String inOrOut,
                                                            @Query("uploadMarkNo") String uploadMarkNo);

    /**
     * Inventory-count counterpart of validataBarCode, with the same two parameters but its own
     * path under inventory/check.
     */
    @POST("/winApi/channel/inventory/check/validateBarCode")
    Observable<ValidataIsBarCodeData> inventoryValidataBarCode(@Query("billId") String billId,
                                                               @Query("barcode") String barcode);

    /**
     * Multipart upload: each element of files becomes one body part exactly as the caller built
     * it, with its own name and headers, while the bill details travel as query parameters rather
     * than as form parts.
     */
    @Multipart
    @POST("/winApi/channel/takeTicketconfirm")
    Observable<BaseBean> takeTicketconfirm(@Part MultipartBody.Part[] files,
                                           @Query("billType") String billType,
                                           @Query("billId") String billId,
                                           @Query("inOrOut") String inOrOut,
                                           @Query("imei") String imei,
                                           @Query("billCode") String billCode,
                                           @Query("pdaRemarkType") String pdaRemarkType,
                                           @Query("remarkMessage") String remarkMessage);


    /**
     * Same upload shape as takeTicketconfirm but for inventory checks, which send no billType,
     * inOrOut or imei.
     */
    @Multipart
    @POST("/winApi/channel/inventory/check/confirm")
    Observable<BaseBean> inventoryTakeTicketconfirm(@Part MultipartBody.Part[] files,
                                                    @Query("billId") String billId,
                                                    @Query("billCode") String billCode,
                                                    @Query("pdaRemarkType") String pdaRemarkType,
                                                    @Query("remarkMessage") String remarkMessage);

    /**
     * billId fills the {billId} path segment, and the barcode list is serialized as the request
     * body by whatever converter the Retrofit instance uses.
     */
    @POST("/winApi/channel/deleteBatchBarCode/{billId}")
    Observable<BaseBean> deleteBatchBarCode(@Path("billId") String billId,
                                            @Body List<String> barcode);

    /**
     * Same delete shape, keyed by uploadRemarkNo in the path instead of a bill id.
     */
    @POST("/winApi/channel/deleteNoBillBarCode/{uploadRemarkNo}")
    Observable<BaseBean> deleteNoBillBarCode(@Path("uploadRemarkNo") String uploadRemarkNo,
                                             @Body List<String> barcode);

    /**
     * Factory-side check that sends jobId, operateType, pBarcode and barcode; only a BaseBean
     * comes back, so no barcode details reach the caller.
     */
    @POST("/winApi/factory/validateBarCode")
    Observable<BaseBean> validateBarCode(@Query("jobId") String jobId,
                                         @Query("operateType") String operateType,
                                         @Query("pBarcode") String pBarcode,
                                         @Query("barcode") String barcode);

    /**
     * Returns WarehouseData from the common model package, unlike the other calls, whose types
     * come from this module's entities.
     */
    @POST("/winApi/channel/warehouseDownLoad")
    Observable<WarehouseData> warehouseDownLoad(@Query("type") String type,
                                                @Query("warehouseType") String warehouseType);

    /**
     * Takes no parameters and uses GET; changes go back through initUpdate with PUT.
     */
    @GET("/winApi/init")
    Observable<InitData> init();

    @PUT("/winApi/init/update")
    Observable<BaseBean> initUpdate(@Body AppInitButton appInitButton);

    /**
     * The boolean accept is written into the query string as true or false.
     */
    @PUT("/winApi/mine/privacy")
    Observable<BaseBean> privacy(@Query("accept") boolean accept);


    /**
     * Paged list of upload records; billCodeLike narrows it.
     */
    @POST("/winApi/channel/upload/list")
    Observable<LogData> uploadLog(@Query("billCodeLike") String billCodeLike,
                                  @Query("page") int page,
                                  @Query("limit") int limit);

    /**
     * Details of one upload record, selected by the id query parameter.
     */
    @POST("/winApi/channel/upload/listDetail")
    Observable<LogDetailData> logDetail(@Query("id") String id);

    /**
     * Posts to the same billDownLoad path as the bill downloads but sends only jobCode, whose
     * value comes from the relateCode argument, and parses the response as RelateCodeVerifyData
     * instead of BillDownLoadData.
     */
    @POST("/winApi/channel/billDownLoad")
    Observable<RelateCodeVerifyData> productionJobInfo(@Query("jobCode") String relateCode);

    /**
     * GET with no parameters, yielding a NoHandlerCountData.
     */
    @GET("/winApi/init/noHandleBillNumber")
    Observable<NoHandlerCountData> noHandleBillNumber();

    /**
     * Fetches the dictionary entries for one dictType.
     */
    @POST("/winApi/channel/downloadDict")
    Observable<DownloadDictData> downloadDict(@Query("dictType") String dictType);

    /**
     * Paged product query filtered by type and keyword; page and limit are always sent, while a
     * null keyword or type is omitted.
     */
    @POST("/winApi/channel/delivery/product")
    Observable<DeliverProductData> deliveryProduct(@Query("type") String type,
                                                   @Query("page") int page,
                                                   @Query("limit") int limit,
                                                   @Query("keyword") String keyword);

    /**
     * Paged shop list filtered by city; a null city is omitted from the query.
     */
    @POST("/winApi/channel/shop/list")
    Observable<ShopListData> shopList(@Query("city") String city,
                                      @Query("page") int page,
                                      @Query("limit") int limit);

}
