/*
 * Records a no-bill stock movement and uploads it: the user picks the counterpart organisation and
 * warehouse, adds products, scans or types counts, and sends the collected barcode rows to the
 * server. operateType arrives through an event and decides which side (from or to) a server
 * default fills and which side the user chooses, plus the bill type and direction used on upload.
 * Once both warehouse codes are known they key a local bill id, and refreshData rebuilds the list
 * from the local database whenever rows change. Upload writes the rows to a file on a worker
 * thread, passes the file to mHandler on the main thread, and then posts it to the server,
 * clearing local rows only on success.
 */
package com.lorritra.bsfCoatDealer.composition.nobill;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.activity.NewCaptureActivity;
import com.lorritra.bsfCoatDealer.MainDataManager;
import com.lorritra.bsfCoatDealer.R;
import com.lorritra.bsfCoatDealer.common.DataUtils;
import com.lorritra.bsfCoatDealer.common.UploadFileInfo;
import com.lorritra.bsfCoatDealer.composition.bill.ScanRecordActivity;
import com.lorritra.bsfCoatDealer.data.Constant;
import com.lorritra.bsfCoatDealer.dialog.ConfirmCountDialog;
import com.lorritra.bsfCoatDealer.dialog.ProductBatchDialog;
import com.lorritra.bsfCoatDealer.entities.BaseBean;
import com.lorritra.bsfCoatDealer.entities.DeliverProductData;
import com.lorritra.bsfCoatDealer.rxjava.ErrorDisposableObserver;
import com.lorritra.common.base.BaseActivity;
import com.lorritra.common.base.baseadapter.BaseItemDraggableAdapter;
import com.lorritra.common.base.baseadapter.BaseQuickAdapter;
import com.lorritra.common.base.baseadapter.BaseViewHolder;
import com.lorritra.common.base.baseadapter.callback.ItemDragAndSwipeCallback;
import com.lorritra.common.base.baseadapter.listener.OnItemSwipeListener;
import com.lorritra.common.dialog.MyDialog;
import com.lorritra.common.model.Entity.BillDetailBean;
import com.lorritra.common.model.Entity.EventBean;
import com.lorritra.common.model.Entity.IdCodeBean;
import com.lorritra.common.model.Entity.WarehouseData;
import com.lorritra.common.model.dao.greendao.IdCodeBeanDao;
import com.lorritra.common.util.CommonHelper;
import com.lorritra.common.util.DateTimeHelper;
import com.lorritra.common.util.FileHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * 入库确认页面
 */
public class NobillReturnInActivity extends BaseActivity implements BaseQuickAdapter.OnItemLongClickListener,
        BaseQuickAdapter.OnItemChildClickListener, ConfirmCountDialog.OnDialogClickListener , ProductBatchDialog.OnBatchDialogClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_record)
    TextView tv_record;
    @BindView(R.id.iv_scan_idCode)
    ImageView iv_scan_idCode;
    @BindView(R.id.iv_other)
    ImageView iv_other;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_scan_idcode)
    TextView tv_scan_idcode;
    @BindView(R.id.layout_organ)
    LinearLayout layout_organ;
    @BindView(R.id.layout_warehouse)
    LinearLayout layout_warehouse;
    @BindView(R.id.tv_scan_count)
    TextView tv_scan_count;
    @BindView(R.id.et_organ)
    TextView et_organ;
    @BindView(R.id.et_warehouse)
    TextView et_warehouse;
    /**
     * Set only by init: "12" for product out, "16" for return in, "14" for return out, and left
     * null for any other operateType. It is sent on upload and used when a row's batch is changed.
     */
    String billType;
    /**
     * Direction sent on upload, "1" for return in and "2" for both outgoing operations; init
     * leaves it null in the fallback case.
     */
    String inOrOut;
    /*--业务类型----退货*/
    String operateType;
    /**
     * Local bill key shared by scanning, the scan record screen, counts and upload.
     * getBillScanInfo sets it once both warehouses are chosen, and it is blanked when a chosen
     * organisation comes back without a warehouse.
     */
    String billId;
    /**
     * The from side is picked by the user for return in; for the other operations getWarehouse
     * fills it with the default company and its first warehouse.
     */
    String fromOrgId;
    String fromOrgCode;
    String fromOrgName;
    String fromWarehouseId;
    String fromWarehouseCode;
    String fromWarehouseName;
    /**
     * The to side is the mirror of the from side: getWarehouse fills it for return in, and the
     * user picks it for the outgoing operations.
     */
    String toOrgId;
    String toOrgCode;
    String toOrgName;
    String toWarehouseId;
    String toWarehouseCode;
    String toWarehouseName;
    BillAdapter billAdapter;
    /**
     * Snapshot of the barcode rows that upload counted and wrote to the file; the upload success
     * handler deletes exactly these rows, not a fresh query.
     */
    List<IdCodeBean> uploadIdCodeBeans;
    /*--存放选中的产品*/
    List<DeliverProductData.DataBean> productList = new ArrayList<>();
    /**
     * Replaced with a new list on each refreshData and handed to the adapter, so list positions
     * reported by the adapter index into this list.
     */
    List<BillDetailBean> billDetailBeans = new ArrayList<>();
    /**
     * Written on the worker thread before the file is made and read again on success to delete the
     * local file.
     */
    String mFileName;
    /**
     * Row index saved when the batch area is tapped and read by onBatchDialogClick; stays -1 until
     * a batch tap happens.
     */
    int positionBatchDialog = -1;
    /**
     * Created on the thread that builds the activity, so its callback runs there and can touch
     * views and start the network call. It first closes the progress dialog, then either uploads
     * the file in msg.obj or shows the error text in msg.obj.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            MyDialog.dismissProgressDialog();
            switch (msg.what) {
                case Constant.MAKE_FILE_SUCCESS: {
                    uplaodFile(UploadFileInfo.getMultipartBodyParts((File) msg.obj));
                }
                break;
                case Constant.MAKE_FILE_FAILURE: {
                    MyDialog.showToast(mContext, (String) msg.obj);
                }
                break;
            }
            return false;
        }
    });
    OnItemSwipeListener onItemSwipeListener = new OnItemSwipeListener() {
        @Override
        public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {

        }

        @Override
        public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {
        }

        @Override
        public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {
        }

        @Override
        public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {
        }
    };

    /**
     * init reads operateType, so the event carrying it must already have been delivered.
     * getWarehouse only starts an asynchronous request; its result fills one side later, with no
     * refresh of the list at that point.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nobill_return_in);
        unbinder = ButterKnife.bind(this);
        init();
        getWarehouse("rule");
    }

    /**
     * operateType is overwritten by every event received, not only the product selection. Selected
     * products are only queued here; insertInputProductToBill saves them on a later refresh.
     */
    @Override
    protected void getEventBean(EventBean eventBean) {
        operateType = eventBean.getOperateType();
        if (eventBean.getId()==Constant.EVENTID_SELECT_PRODUCT){
            productList.addAll((List) eventBean.getObject());
        }
    }

    /**
     * Picks labels, billType and inOrOut from operateType, then wires the list. The adapter starts
     * on the initial empty list, and refreshData later swaps in new data.
     */
    private void init() {
        if (Constant.OPERATE_OUT.equals(operateType)){
            billType = "12";
            inOrOut = "2";
            tv_scan_idcode.setText("确认出库");
            tv_title.setText("产品出库");
        }else if (Constant.OPERATE_RETURN_IN.equals(operateType)){
            tv_scan_idcode.setText("确认入库");
            billType = "16";
            inOrOut = "1";
            tv_title.setText("退货入库");
        }else if (Constant.OPERATE_RETURN_OUT.equals(operateType)){
            tv_scan_idcode.setText("确认出库");
            billType = "14";
            inOrOut = "2";
            tv_title.setText("退货出库");
        }else{
            tv_title.setText("");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        billAdapter = new BillAdapter(R.layout.item_no_bill_return_in, billDetailBeans);
        //设置自拖拽
        recyclerView.setAdapter(billAdapter);
        // The drag and swipe callback is built on the adapter and attached through
        // ItemTouchHelper; swipe events go to onItemSwipeListener.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(billAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        billAdapter.setOnItemSwipeListener(onItemSwipeListener);
        billAdapter.setOnItemChildClickListener(this);
        billAdapter.setOnItemLongClickListener(this);
    }

    /**
     * Except for back and upload, every action first requires both organisation names, and most
     * also require both warehouse names, because the bill id and the event payloads are built from
     * them.
     */
    @OnClick({R.id.iv_back, R.id.iv_scan_idCode, R.id.iv_other, R.id.tv_record, R.id.layout_organ,  R.id.layout_warehouse, R.id.tv_scan_idcode})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                finish();
            }
            break;
            case R.id.iv_other: {
                /*--退货需要先选退货单位--*/
                if (TextUtils.isEmpty(fromOrgName) || TextUtils.isEmpty(toOrgName)) {
                    showShortToast("请选择退货机构");
                    return;
                }
                /*--退货需要先选退货仓库--*/
                if (TextUtils.isEmpty(fromWarehouseName) || TextUtils.isEmpty(toWarehouseName)) {
                    showShortToast("请选择退货仓库");
                    return;
                }
                /*--重新选择退货产品--*/
                startActivity(new Intent(this, SelectProductRetrunInActivity.class).putExtra("type",operateType));
            }
            break;
            case R.id.iv_scan_idCode: {
                /*--退货需要先选退货单位--*/
                if (TextUtils.isEmpty(fromOrgName) || TextUtils.isEmpty(toOrgName)) {
                    showShortToast("请选择退货机构");
                    return;
                }
                /*--退货需要先选退货仓库--*/
                if (TextUtils.isEmpty(fromWarehouseName) || TextUtils.isEmpty(toWarehouseName)) {
                    showShortToast("请选择退货仓库");
                    return;
                }
                // The scan screen receives the twelve organisation and warehouse values as one
                // comma string, scan type "0", and the current bill id through the base event bus
                // helper before the camera opens.
                eventBusBean.setObject(getOrganInfo());
                eventBusBean.setScanType("0");
                eventBusBean.setId(Constant.EVENTID_OUT_BILL_SCAN_DETAIL);
                eventBusBean.setBillId(billId);
                postEventBus(eventBusBean);
                startActivity(new Intent(this, NewCaptureActivity.class));
            }
            break;
            case R.id.tv_scan_idcode: {
                /*--处理上传--*/
                upload();
            }
            break;
            case R.id.layout_organ: //点击企业名称
                // Requests the default organisation again while its side (to for 16, else from)
                // is still empty.
                if (TextUtils.isEmpty(Constant.OPERATE_RETURN_IN.equals(operateType) ? toOrgCode : fromOrgCode)){
                    getWarehouse("rule");
                }
                // Clears the object on the shared event bean before opening the organisation
                // picker; the bean itself is not posted here.
                eventBusBean.setObject("");
                startActivityForResult(new Intent(this, SelectOrganActivity.class), 1);
                break;
            case R.id.layout_warehouse: //点击仓库
                /*--退货需要先选退货单位--*/
                if (TextUtils.isEmpty(toOrgName) || TextUtils.isEmpty(fromOrgName)) {
                    showShortToast("请选择退货机构");
                    return;
                }
                // The warehouse list is requested for the organisation the user chose: the from
                // organisation for return in, otherwise the to organisation.
                if (Constant.OPERATE_RETURN_IN.equals(operateType)){
                    eventBusBean.setObject(fromOrgId);
                }else{
                    eventBusBean.setObject(toOrgId);
                }
                // Posted sticky so the picker started next can still read it after it subscribes.
                EventBus.getDefault().postSticky(eventBusBean);
                startActivityForResult(new Intent(this, SelectOrganActivity.class), 2);
                break;
            case R.id.tv_record: //点击扫描记录
                /*--退货需要先选退货单位--*/
                if (TextUtils.isEmpty(fromOrgName) || TextUtils.isEmpty(toOrgName)) {
                    showShortToast("请选择退货机构");
                    return;
                }
                /*--退货需要先选退货仓库--*/
                if (TextUtils.isEmpty(fromWarehouseName) || TextUtils.isEmpty(toWarehouseName)) {
                    showShortToast("请选择退货仓库");
                    return;
                }
                // The scan record screen gets the bill id and operateType, with operateType
                // carried in the message field.
                eventBusBean.setId(Constant.EVENTID_SCAN_RECORD);
                eventBusBean.setBillId(billId);
                eventBusBean.setMsg(operateType);
                EventBus.getDefault().postSticky(eventBusBean);
                startActivity(new Intent(this, ScanRecordActivity.class));
                break;
        }
    }

    /**
     * After confirmation, a row with no plan batch is removed directly from the bill detail table,
     * while a batched row goes through the delete by product number. In both cases the stored
     * count for that product and batch is then removed, and the list is rebuilt. Returning false
     * leaves the event unconsumed.
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        final BillDetailBean billDetailBeanClick = (BillDetailBean) adapter.getItem(position);
        MyDialog.showAlertDialog(this, "提示", "确定删除该产品及对应已扫条码吗?", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                /*--这里暂时代表没有批次号----不是按批次分隔--*/
                if (TextUtils.isEmpty(billDetailBeanClick.getPlanBatch())) {
                    mDataManager.getDaoSession().getBillDetailBeanDao().delete(billDetailBeanClick);
                } else {
                    /*--按批次分隔--*/
                    DataUtils.deleteInputBillByProductNo(mDataManager, billDetailBeanClick);
                }
                /*--根据产品和批次删除计数--*/
                DataUtils.deleteProductBatchCount(mDataManager, operateType, billId, billDetailBeanClick.getProductCode(), billDetailBeanClick.getPlanBatch(), mDataManager.getUsername());
                // Rebuilds billDetailBeans and the total from the database so the deleted row and
                // its count disappear.
                refreshData(null, null);
                showShortToast("删除成功");
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        return false;
    }

    /**
     * Both branches only open a dialog. The chosen row is kept in positionBatchDialog or
     * billDetailBean, and the dialog callback later reads it.
     */
    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.layout_batch: {
                positionBatchDialog =position;
                // Passes the whole list with the product code so the batch dialog can work with
                // that product's rows.
                showBatchDialog(billDetailBeans, billDetailBeans.get(position).getProductCode());
            }
            break;
            case R.id.layout_confirm: {
                // Kept in a field because saveIdeCode, reached through the dialog callback, needs
                // the product and batch of this row.
                billDetailBean = (BillDetailBean) adapter.getItem(position);
                if (TextUtils.isEmpty(billDetailBean.getPlanBatch())){
                    showShortToast("请先输入产品批次");
                }else{
                    showConfirmDialog(billDetailBean.getConfirmQuantity());
                }
            }
            break;
        }
        return false;
    }

    /**
     * The title, hint, numeric input type and inventory flag are set after show() on the dialog
     * that was just shown.
     */
    private void showConfirmDialog(double confirmQuantity) {
        ConfirmCountDialog confirmCountDialog = new ConfirmCountDialog(this, this,confirmQuantity);
        confirmCountDialog.show();
        confirmCountDialog.setTitleText("输入确认数量");
        confirmCountDialog.setHintText("请输入确认数量");
        confirmCountDialog.setInputType(InputType.TYPE_CLASS_NUMBER);
        confirmCountDialog.setInventory(true);
    }

    private void showBatchDialog(List<BillDetailBean> billDetailBeans, String code) {
        ProductBatchDialog productBatchDialog = new ProductBatchDialog(this, this,billDetailBeans,code);
        productBatchDialog.show();
        productBatchDialog.setTitleText("输入产品批次");
        productBatchDialog.setHintText("请输入产品批次");
    }

    /**
     * Order matters here. The product's barcode rows split by the old batch are deleted, existing
     * barcode rows are moved to the new batch using billType, and only then is the row's own plan
     * batch changed and saved with insertOrReplace.
     */
    @Override
    public void onBatchDialogClick(View view, String batch) {
        /*--删除该产品下按批次分隔的条码--*/
        DataUtils.deleteInputBillByProductNo(mDataManager, billDetailBeans.get(positionBatchDialog));
        /*--更新IdCode表的批次号--*/
        DataUtils.updateIdCodeBatch(mDataManager, billDetailBeans.get(positionBatchDialog), billType, batch);
        /*--更新产品的批次号--*/
        billDetailBeans.get(positionBatchDialog).setPlanBatch(batch);
        mDataManager.getDaoSession().getBillDetailBeanDao().insertOrReplace(billDetailBeans.get(positionBatchDialog));
        refreshData(null, null);
    }

    /**
     * Row whose confirm area was last tapped; saveIdeCode reads its product and batch.
     */
    BillDetailBean billDetailBean;
    @Override
    public void onDialogClick(View view, String value) {
        saveIdeCode(value);
        refreshData(null, null);
    }

    /**
     * Replaces any earlier typed count for this product and batch. The old count is deleted first,
     * so entering 0 just clears it. Example: typing 5 after 3 leaves one row holding 5, not 8.
     * Integer.valueOf throws on text that is not an integer.
     */
    private void saveIdeCode(String value) {
        DataUtils.deleteConfirmCount(mDataManager, operateType, billId, billDetailBean.getProductCode(), billDetailBean.getPlanBatch(), mDataManager.getUsername());
        if (Integer.valueOf(value) == 0){
            return;
        }
        IdCodeBean idCodeBean = new IdCodeBean();
        // Direction follows the operation: "1" for return in, "2" otherwise.
        if (Constant.OPERATE_RETURN_IN.equals(operateType)){
            idCodeBean.setInOrOut("1");
        }else{
            idCodeBean.setInOrOut("2");
        }
        idCodeBean.setIsInput("1");
        idCodeBean.setMeasureQuantity(value);
        idCodeBean.setSmallQuantity(value);
        idCodeBean.setQuantity(value);
        // A fixed barcode text marks this row as a typed count rather than a scanned code.
        idCodeBean.setBarcode("无二维码管理");
        idCodeBean.setBatch(billDetailBean.getPlanBatch());
        idCodeBean.setBillCode(billId);
        idCodeBean.setBillId(billId);
        // The row's bill type is operateType, not billType, which matches the filter used by
        // upload.
        idCodeBean.setBillType(operateType);
        idCodeBean.setBillUploadLocalId("");
        idCodeBean.setFromOrgId(fromOrgId);
        idCodeBean.setFromOrgName(fromOrgName);
        idCodeBean.setFromWarehouseId(fromWarehouseId);
        idCodeBean.setFromWarehouseName(fromWarehouseName);
        idCodeBean.setToOrgId(toOrgId);
        idCodeBean.setToOrgName(toOrgName);
        idCodeBean.setToWarehouseId(toWarehouseId);
        idCodeBean.setToWarehouseName(toWarehouseName);
        idCodeBean.setOwnId("");
        idCodeBean.setProductCode(billDetailBean.getProductCode());
        idCodeBean.setProductId(billDetailBean.getProductId());
        idCodeBean.setProductName(billDetailBean.getProductName());
        idCodeBean.setUserName(mDataManager.getUsername());
        idCodeBean.setLat("");
        idCodeBean.setLng("");
        idCodeBean.setUnitName(billDetailBean.getProductUnitName());
        // A plain insert is enough because the earlier count for this product and batch was
        // already deleted above.
        mDataManager.getDaoSession().getIdCodeBeanDao().insert(idCodeBean);
    }

    /**
     * Rebuilds the list each time the screen returns, for example after scanning or product
     * selection, so new rows and counts show up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshData(null, null);
    }

    /*--获取出入库机构仓库参数*/
    private String getOrganInfo() {
        // Order is from organisation id, code, name, warehouse id, code, name, then the same six
        // for the to side. A field that is still null is appended as the text "null".
        StringBuffer organ = new StringBuffer();
        organ.append(fromOrgId).append(",");
        organ.append(fromOrgCode).append(",");
        organ.append(fromOrgName).append(",");
        organ.append(fromWarehouseId).append(",");
        organ.append(fromWarehouseCode).append(",");
        organ.append(fromWarehouseName).append(",");
        organ.append(toOrgId).append(",");
        organ.append(toOrgCode).append(",");
        organ.append(toOrgName).append(",");
        organ.append(toWarehouseId).append(",");
        organ.append(toWarehouseCode).append(",");
        organ.append(toWarehouseName);
        return organ.toString();
    }

    /**
     * Request 1 is the organisation picker and request 2 the warehouse picker. Both fill the
     * user-chosen side: from for return in, to otherwise.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && RESULT_OK == resultCode) {
            if (operateType.equals(Constant.OPERATE_RETURN_IN)) {
                fromOrgName = data.getStringExtra("dealer");
                fromOrgId = data.getStringExtra("dealerId");
                fromOrgCode = data.getStringExtra("dealerCode");
                et_organ.setText(fromOrgName);
                String warehouseId = data.getStringExtra("warehouseId");
                // An organisation returned without a warehouse clears that side's warehouse and
                // the bill id, and refreshData stays idle until a warehouse is chosen.
                if (TextUtils.isEmpty(warehouseId)) {
                    fromWarehouseName = "";
                    fromWarehouseId = "";
                    fromWarehouseCode = "";
                    et_warehouse.setText("");
                    billId = "";
                } else {
                    fromWarehouseName = data.getStringExtra("warehouse");
                    fromWarehouseId = warehouseId;
                    fromWarehouseCode = data.getStringExtra("warehouseCode");
                    et_warehouse.setText(fromWarehouseName);
                    /*--若有出入库单则获取出入库单号，没有则生成新的出入库单--*/
                    getBillScanInfo();
                }
            } else {
                toOrgName = data.getStringExtra("dealer");
                toOrgId = data.getStringExtra("dealerId");
                toOrgCode = data.getStringExtra("dealerCode");
                et_organ.setText(toOrgName);
                String warehouseId = data.getStringExtra("warehouseId");
                if (TextUtils.isEmpty(warehouseId)) {
                    toWarehouseName = "";
                    toWarehouseId = "";
                    toWarehouseCode = "";
                    et_warehouse.setText("");
                    billId = "";
                } else {
                    toWarehouseName = data.getStringExtra("warehouse");
                    toWarehouseId = warehouseId;
                    toWarehouseCode = data.getStringExtra("warehouseCode");
                    et_warehouse.setText(toWarehouseName);
                    /*--若有出入库单则获取出入库单号，没有则生成新的出入库单--*/
                    getBillScanInfo();

                }
            }
        } else if (requestCode == 2 && RESULT_OK == resultCode) {
            // The warehouse picker returns the warehouse under the dealer, dealerId and dealerCode
            // keys.
            if (operateType.equals(Constant.OPERATE_RETURN_IN)) {
                fromWarehouseName = data.getStringExtra("dealer");
                fromWarehouseId = data.getStringExtra("dealerId");
                fromWarehouseCode = data.getStringExtra("dealerCode");
                et_warehouse.setText(fromWarehouseName);
            } else {
                toWarehouseName = data.getStringExtra("dealer");
                toWarehouseId = data.getStringExtra("dealerId");
                toWarehouseCode = data.getStringExtra("dealerCode");
                et_warehouse.setText(toWarehouseName);
            }
            /*--若有出入库单则获取出入库单号，没有则生成新的出入库单--*/
            getBillScanInfo();
        }
    }

    /*--若有出入库单则获取出入库单号，没有则生成新的出入库单--*/
    private void getBillScanInfo() {
        /*--若有退货单则获取退货单号，没有则生成新的退货单--*/
        billId = DataUtils.getReturnInBillId(mDataManager, operateType + fromWarehouseCode + toWarehouseCode, mDataManager.getUsername());
        /*--若也无出库单则获取出库单号，没有则生成新的出库单--*/
        if (TextUtils.isEmpty(billId)) {
            // Falls back to an existing out bill under the same key when no return bill was found.
            billId = DataUtils.getOutBillId(mDataManager, operateType + fromWarehouseCode + toWarehouseCode, mDataManager.getUsername());
        }

        if (TextUtils.isEmpty(billId)) {
            // With no stored bill, a new id is built from the key and the current date-time
            // string; for example operateType "X" with warehouses "W1" and "W2" gives "XW1W2"
            // followed by the time.
            billId = operateType + fromWarehouseCode + toWarehouseCode + DateTimeHelper.getCurrentDateTimeString();
        }
    }

    /**
     * Does nothing until both warehouse codes are known, so queued products wait in productList.
     * It then saves queued products, loads scanned rows, adds typed-in rows, and shows the sum of
     * scan and confirm quantities over all rows. The two arguments are not read.
     */
    private void refreshData(String msg, String inputBillId) {
        if (TextUtils.isEmpty(fromWarehouseCode) || TextUtils.isEmpty(toWarehouseCode)) {
            return;
        }
        /*--用户选产品后，扫码定位后插入产品到数据库--*/
        insertInputProductToBill();
        /*--根据出入库机构，仓库，批次，获取扫过条码的产品--*/
        billDetailBeans = DataUtils.getReturnInBillProduct(mDataManager, operateType, billId, mDataManager.getUsername());
        /*--获取选择了产品，没有扫码的产品--*/
        addInputBillDetail();
        int count = 0;
        for (BillDetailBean billDetailBean : billDetailBeans) {
            count += billDetailBean.getScanQuantity() + billDetailBean.getConfirmQuantity();
        }
        tv_scan_count.setText(count + "");
        billAdapter.setNewData(billDetailBeans);
    }

    /*--获取选择了产品，没有扫码的产品--*/
    private void addInputBillDetail() {
        /*--有效的，输入了批次产品计数器--*/
        List<BillDetailBean> inputBillDetails = DataUtils.getInputReturnInBillProduct(mDataManager,operateType, billId, mDataManager.getUsername());
        // With no scanned rows, every stored input row is shown as is.
        if (billDetailBeans.size() == 0) {
            billDetailBeans.addAll(inputBillDetails);
        } else {
            // Drops an input row when its non-empty batch and its product code both match a
            // scanned row, so each product and batch appears once. Input rows without a batch
            // always stay. Example: scanned P1/B1 and inputs P1/B1, P1/B2, P2/(none) give extra
            // rows P1/B2 and P2/(none).
            List<BillDetailBean> list = new ArrayList<>();
            for (BillDetailBean inputBillDetail : inputBillDetails) {
                for (BillDetailBean billDetailBean : billDetailBeans) {
                    if (!TextUtils.isEmpty(inputBillDetail.getPlanBatch())) {
                        if (inputBillDetail.getPlanBatch().equals(billDetailBean.getPlanBatch()) && inputBillDetail.getProductCode().equals(billDetailBean.getProductCode())) {
                            list.add(inputBillDetail);
                        }
                    }
                }
            }
            inputBillDetails.removeAll(list);
            billDetailBeans.addAll(inputBillDetails);
        }
    }

    /**
     * Turns each queued product into a bill detail row for the current billId and saves them
     * together, then clears the queue so a later refresh does not save them again.
     */
    private void insertInputProductToBill() {
        if (productList.size() != 0) {
            List<BillDetailBean> billProducts = new ArrayList<>();
            for (DeliverProductData.DataBean productData : productList) {
                // The batch comes from the product chosen in the selection screen and may be
                // empty, which later forces a batch entry before confirming or uploading.
                BillDetailBean billDetailBean = new BillDetailBean(productData.getProductCode(),productData.getBatch(),productData.getProductName(),0);
                billDetailBean.setProductUnitName(productData.getSaleUnitName());
                billDetailBean.setProductCode(productData.getProductCode());
                billDetailBean.setProductId(productData.getId());
                billDetailBean.setUserName(mDataManager.getUsername());
                billDetailBean.setBillId(billId);
                billProducts.add(billDetailBean);
            }
            DataUtils.saveInputReturnInBillProduct(mDataManager, billProducts);
        }
        productList.clear();
    }

    /**
     * Fills the non-selectable side from the first company in the response and that company's
     * first warehouse. The response is used only when success is reported, and the list is not
     * refreshed afterward.
     */
    private void getWarehouse(String type) {
        ErrorDisposableObserver<WarehouseData> disposableObserver = new ErrorDisposableObserver<WarehouseData>() {


            @Override
            public void onNext(WarehouseData warehouseData) {
                if (warehouseData.isSuccess()) {
                    if (operateType.equals(Constant.OPERATE_RETURN_IN)) {
                        toOrgId = warehouseData.getData().get(0).getCompanyId();
                        toOrgCode = warehouseData.getData().get(0).getCompanyCode();
                        toOrgName = warehouseData.getData().get(0).getCompanyName();
                        toWarehouseId = warehouseData.getData().get(0).getWarehouseList().get(0).getWarehouseId();
                        toWarehouseCode = warehouseData.getData().get(0).getWarehouseList().get(0).getWarehouseCode();
                        toWarehouseName = warehouseData.getData().get(0).getWarehouseList().get(0).getWarehouseName();
                    } else {
                        fromOrgId = warehouseData.getData().get(0).getCompanyId();
                        fromOrgCode = warehouseData.getData().get(0).getCompanyCode();
                        fromOrgName = warehouseData.getData().get(0).getCompanyName();
                        fromWarehouseId = warehouseData.getData().get(0).getWarehouseList().get(0).getWarehouseId();
                        fromWarehouseCode = warehouseData.getData().get(0).getWarehouseList().get(0).getWarehouseCode();
                        fromWarehouseName = warehouseData.getData().get(0).getWarehouseList().get(0).getWarehouseName();
                    }
                }
            }


            @Override
            protected void onStart() {
            }

            @Override
            public void onComplete() {
            }
        };
        // The request is registered with addDisposable, and the observer is passed in so the base
        // class can manage its lifetime.
        addDisposable(MainDataManager.getInstance(mDataManager).warehouseDownLoad(disposableObserver , type, "3"));
    }

    /*--点击上传按钮*/
    private void upload() {
        /*--退货需要先选退货单位--*/
        if (TextUtils.isEmpty(toOrgName) || TextUtils.isEmpty(fromOrgName)) {
            // Both organisations and both warehouses must be set, since the query below filters on
            // the bill id built from them.
            showShortToast("请选择退货机构");
            return;
        }
        /*--退货需要先选退货仓库--*/
        if (TextUtils.isEmpty(toWarehouseName) || TextUtils.isEmpty(fromWarehouseName)) {
            showShortToast("请选择退货仓库");
            return;
        }
        // Selects every barcode row stored for this bill and operation, scanned or typed; this
        // snapshot is what gets written and later deleted.
        uploadIdCodeBeans = mDataManager.getDaoSession().getIdCodeBeanDao().queryBuilder().where(IdCodeBeanDao.Properties.BillId.eq(billId), IdCodeBeanDao.Properties.BillType.eq(operateType)).build().list();
        if (uploadIdCodeBeans.size() == 0) {
            MyDialog.showToast(this, "请先扫描条码");
            return;
        }

        // Every listed product needs a batch and a non-zero scan plus confirm total; the first
        // failing row stops the upload with a message.
        for (BillDetailBean billDetailBean : billDetailBeans) {
            if (TextUtils.isEmpty(billDetailBean.getPlanBatch())) {
                MyDialog.showToast(this, "产品批次不能为空");
                return;
            }
            if ((billDetailBean.getScanQuantity() + billDetailBean.getConfirmQuantity()) == 0) {
                MyDialog.showToast(this, "产品数量应大于0,请检查");
                return;
            }
        }
        // On confirm, the file is built off the main thread. Any exception in naming, writing or
        // copying becomes the failure message, and success passes the written file to mHandler.
        DialogInterface.OnClickListener btnConfirmClick = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MyDialog.showProgressDialog(NobillReturnInActivity.this, R.string.progress_title, R.string.progress_uploadidcode_msg);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mFileName = UploadFileInfo.getFileName(mDataManager.getUsername(), operateType);
                            String content = UploadFileInfo.getUploadContent(mContext, uploadIdCodeBeans,operateType,mDataManager.getUsername());
                            FileHelper.writeFile(mContext, mFileName, content);
                            String path = String.format("%s/%s", getFilesDir(), mFileName);
                            File file = new File(path);
                            // The backup copy is made only when an external storage path is
                            // available.
                            if (!CommonHelper.getExternalStoragePath().equalsIgnoreCase("")) {
                                //备份到指定目录下，每次都覆盖掉之前备份的文件
                                FileHelper.copyFile(path, String.format("%s/%s/%s/%s", CommonHelper.getExternalStoragePath(), Constant.ROOTFOLDER, Constant.UPLOADBACKUPFOLDER, mFileName));
                            }
                            mHandler.sendMessage(Message.obtain(mHandler, Constant.MAKE_FILE_SUCCESS, file));
                        } catch (Exception e) {
                            mHandler.sendMessage(Message.obtain(mHandler, Constant.MAKE_FILE_FAILURE, getStringById(R.string.toast_makefileerror)));
                        }
                    }
                }).start();
            }
        };

        DialogInterface.OnClickListener btnCancelClick = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        };
        // The confirmation text has its "#" replaced by the number of rows about to be uploaded.
        MyDialog.showAlertDialog(NobillReturnInActivity.this, getStringById(R.string.alertdialog_uploadtitle), getStringById(R.string.alertdialog_uploadmessage).replace("#", String.valueOf(uploadIdCodeBeans.size())), getStringById(R.string.alertdialog_uploadconfirm), getStringById(R.string.alertdialog_uploadcancel), btnConfirmClick, btnCancelClick);
    }


    /*--文件上传*/
    private void uplaodFile(MultipartBody.Part[] parts) {
        // Uploads the file parts with billType, inOrOut and the device IMEI. On a success code it
        // deletes the local file, the uploaded barcode rows and the bill's input rows, then
        // returns RESULT_OK and closes. Otherwise the server message is shown and local data is
        // kept so the user can try again.
        ErrorDisposableObserver<BaseBean> disposableObserver = new ErrorDisposableObserver<BaseBean>() {


            @Override
            public void onNext(BaseBean value) {
                if (value.getCode() == Constant.STATE_RIGHT) {
                    showShortToast("上传成功");
                    FileHelper.delFile(mContext, mFileName);
                    mDataManager.getDaoSession().getIdCodeBeanDao().deleteInTx(uploadIdCodeBeans);
                    DataUtils.deleteInputBill(mDataManager, billId, mDataManager.getUsername());
                    setResult(RESULT_OK,new Intent());
                    finish();
                } else {
                    showShortToast(value.getMessage());
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
                // Shows progress again when the request starts, because mHandler closed the
                // earlier dialog before calling this method.
                MyDialog.showProgressDialog(NobillReturnInActivity.this, R.string.progress_title, R.string.progress_uploadidcode_msg);
            }

            @Override
            public void onComplete() {
                MyDialog.dismissProgressDialog();
            }
        };
        addDisposable(MainDataManager.getInstance(mDataManager).takeTicketconfirm(disposableObserver,parts,billType,"",inOrOut,CommonHelper.getIMEI(mContext),"","",""));
    }

    /**
     * Binds bill detail rows and exposes two tappable areas: batch and confirm.
     */
    class BillAdapter extends BaseItemDraggableAdapter<BillDetailBean, BaseViewHolder> {

        public BillAdapter(int layoutResId, List<BillDetailBean> data) {
            super(layoutResId, data);
        }

        /**
         * An empty batch is shown as blank text. The batch area is shown and clickable only while
         * the row has no scanned codes, so rows that already have codes cannot change batch. The
         * confirm area is always clickable.
         */
        @Override
        protected void convert(BaseViewHolder helper, BillDetailBean item, int pos) {
            TextView tv_pro_batch = helper.getView(R.id.tv_pro_batch);
            tv_pro_batch.setText(TextUtils.isEmpty(item.getPlanBatch())?"":item.getPlanBatch());
            helper.setText(R.id.tv_pro_name, item.getProductName());
            helper.setText(R.id.tv_pro_code,  item.getProductCode());
            helper.setText(R.id.tv_scan_num,  item.getScanQuantity()+"");
            helper.setText(R.id.tv_confirm_num, item.getConfirmQuantity()+"");
            helper.setText(R.id.tv_uint_name,  item.getProductUnitName());
            if (item.getScanQuantity() == 0){
                helper.setVisible(R.id.view_batch, true);
                helper.addOnClickListener(R.id.layout_batch);
            }else{
                helper.setVisible(R.id.view_batch, false);
            }
            helper.addOnClickListener(R.id.layout_confirm);
        }
    }
}
