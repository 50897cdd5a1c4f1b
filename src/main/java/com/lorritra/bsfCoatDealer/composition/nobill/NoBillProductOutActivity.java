/*
 * Runs a stock movement screen that has no source bill, for three operations: outbound, return
 * inbound and return outbound. The user picks a counterpart organisation and warehouse, adds
 * products, and scans codes or types confirmed quantities, then uploads them all. The own side
 * comes from a warehouse download at start and the counterpart from SelectOrganActivity results.
 * Both paths end in getBillScanInfo, which finds or makes a local bill id and calls refreshData.
 * refreshData rebuilds the list from stored records plus picked products, and runs again on every
 * resume. Upload writes the stored records to a file on a worker thread, hands the file back
 * through mHandler, and on server success deletes the records and closes.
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
import com.lorritra.common.model.Entity.WarehouseBean;
import com.lorritra.common.model.Entity.WarehouseData;
import com.lorritra.common.model.dao.greendao.IdCodeBeanDao;
import com.lorritra.common.util.CommonHelper;
import com.lorritra.common.util.DateTimeHelper;
import com.lorritra.common.util.FileHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Besides the screen itself, handles three callbacks: a long press deletes a row, a tap on a row's
 * confirm area opens the count dialog, and the dialog's result is saved as a typed quantity.
 */
public class NoBillProductOutActivity extends BaseActivity implements BaseQuickAdapter.OnItemLongClickListener, BaseQuickAdapter.OnItemChildClickListener, ConfirmCountDialog.OnDialogClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_other)
    ImageView iv_other;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_warehouse)
    TextView et_warehouse;
    @BindView(R.id.et_organ)
    TextView et_organ;
    @BindView(R.id.layout_organ)
    LinearLayout layout_organ;
    @BindView(R.id.layout_warehouse)
    LinearLayout layout_warehouse;
    @BindView(R.id.iv_scan_idCode)
    ImageView iv_scan_idCode;
    @BindView(R.id.tv_record)
    TextView tv_record;
    @BindView(R.id.tv_scan_count)
    TextView tv_scan_count;
    @BindView(R.id.tv_scan_idcode)
    TextView tv_scan_idcode;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Set by every event that reaches getEventBean and read by init. It must therefore arrive
     * before onCreate calls init; any value other than the three handled constants leaves the
     * title blank and billType and inOrOut null.
     */
    String operateType;
    /**
     * The to-side fields start as empty strings and the from-side ones start null.
     * TextUtils.isEmpty treats both the same, but getOrganInfo writes a null as the text "null".
     */
    String fromOrgCode;
    String toOrgCode = "";
    String fromOrgId;
    String toOrgId = "";
    String fromOrgName;
    String toOrgName = "";
    String fromWarehouseCode;
    String toWarehouseCode = "";
    String fromWarehouseId;
    String toWarehouseId = "";
    String fromWarehouseName;
    String toWarehouseName = "";
    BillAdapter billAdapter;
    /**
     * Products picked in SelectProductActivity. They stay until getBillScanInfo clears them and
     * are merged into the rows by addProductToBill.
     */
    List<DeliverProductData.DataBean> productList = new ArrayList<>();
    /**
     * Local key that ties stored IdCodeBean records to this session; it is empty while no
     * counterpart warehouse is set.
     */
    String billId;
    /**
     * Row whose confirm area was tapped last; saveIdeCode reads it when the count dialog returns.
     */
    BillDetailBean billDetailBean;
    /**
     * Rows shown by billAdapter; refreshData replaces this reference with a newly loaded list each
     * time.
     */
    List<BillDetailBean> billDetailBeans = new ArrayList<>();
    /**
     * Records captured when upload starts; this same list is what gets deleted after the server
     * accepts the file.
     */
    List<IdCodeBean> uploadIdCodeBeans;
    /**
     * Set on the worker thread and read after a successful upload to delete the internal copy of
     * the file.
     */
    String mFileName;
    /**
     * Sent with the upload: 1 for return inbound, 2 for both outbound types.
     */
    String inOrOut;
    /**
     * Upload bill type code chosen in init for each operation; it differs from the operateType
     * stored in each record.
     */
    String billType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_bill_product_out);
        unbinder = ButterKnife.bind(this);
        init();
        // Fills the own organisation and warehouse from the server; billId stays unset until this
        // succeeds or a counterpart is picked.
        getWarehouse("rule");
    }

    @Override
    protected void getEventBean(EventBean eventBean) {
        // Every event overwrites operateType, not only a product selection.
        operateType = eventBean.getOperateType();
        if (eventBean.getId() == Constant.EVENTID_SELECT_PRODUCT) {
            // Selections are appended, so a product picked twice is held twice.
            productList.addAll((List<DeliverProductData.DataBean>) eventBean.getObject());
        }
    }

    private void init() {
        String title = "";
        // Maps the operation to the upload bill type, the direction and the labels; return inbound
        // also hides the product-picker button.
        if (Constant.OPERATE_OUT.equals(operateType)) {
            billType = "12";
            inOrOut = "2";
            tv_scan_idcode.setText("确认出库");
            title = "产品出库";
        } else if (Constant.OPERATE_RETURN_IN.equals(operateType)) {
            tv_scan_idcode.setText("确认入库");
            billType = "16";
            inOrOut = "1";
            iv_other.setVisibility(View.INVISIBLE);
            title = "退货入库";
        } else if (Constant.OPERATE_RETURN_OUT.equals(operateType)) {
            tv_scan_idcode.setText("确认出库");
            billType = "14";
            inOrOut = "2";
            title = "退货出库";
        }
        tv_title.setText(title);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        billAdapter = new BillAdapter(R.layout.item_no_bill_scan_detail, billDetailBeans);
        recyclerView.setAdapter(billAdapter);
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(billAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        billAdapter.setOnItemSwipeListener(onItemSwipeListener);
        billAdapter.setOnItemChildClickListener(this);
        billAdapter.setOnItemLongClickListener(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_scan_idcode, R.id.iv_scan_idCode, R.id.tv_record, R.id.layout_organ, R.id.layout_warehouse, R.id.iv_other})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.iv_other:
                // Picked products come back as an EVENTID_SELECT_PRODUCT event and are merged by
                // the refreshData that runs in onResume.
                startActivity(new Intent(this, SelectProductActivity.class).putExtra("type", operateType));
                break;
            case R.id.iv_scan_idCode://扫码
                // A receiver picked without its warehouse leaves no bill to keep the codes in.
                if (TextUtils.isEmpty(billId)) {
                    showShortToast("请选择收货仓库");
                    break;
                }
                // Posted before the capture screen starts, carrying all twelve from/to values as
                // one comma string together with the current bill id.
                eventBusBean.setObject(getOrganInfo());
                eventBusBean.setScanType("0");
                eventBusBean.setId(Constant.EVENTID_OUT_BILL_SCAN_DETAIL);
                eventBusBean.setBillId(billId);
                postEventBus(eventBusBean);
                startActivity(new Intent(NoBillProductOutActivity.this, NewCaptureActivity.class));
                break;
            case R.id.layout_organ:
                // If the startup download has not filled the own side yet, it is retried, but the
                // picker opens without waiting for it.
                if (TextUtils.isEmpty(fromOrgCode)) {
                    getWarehouse("rule");
                }
                eventBusBean.setObject("");
                // Request code 1: the result carries an organisation and optionally a warehouse,
                // and onActivityResult handles it.
                startActivityForResult(new Intent(this, SelectOrganActivity.class).putExtra("operateType", operateType), 1);
                break;
            case R.id.layout_warehouse:
                // Both sides must be known before a counterpart warehouse can be chosen.
                if (TextUtils.isEmpty(toOrgName) || TextUtils.isEmpty(fromOrgName)) {
                    showShortToast("请选择收货机构");
                } else {
                    // Tells the picker whose warehouses to list: the sender for return inbound,
                    // the receiver otherwise.
                    if (Constant.OPERATE_RETURN_IN.equals(operateType)) {
                        eventBusBean.setObject(fromOrgId);
                    } else {
                        eventBusBean.setObject(toOrgId);
                    }
                    EventBus.getDefault().postSticky(eventBusBean);
                    // Request code 2 returns only a warehouse.
                    startActivityForResult(new Intent(this, SelectOrganActivity.class), 2);
                }
                break;
            case R.id.tv_record://扫码记录
                eventBusBean.setId(Constant.EVENTID_SCAN_RECORD);
                // The bill id and operation type travel in this sticky event for
                // ScanRecordActivity.
                eventBusBean.setBillId(billId);
                eventBusBean.setMsg(operateType);
                EventBus.getDefault().postSticky(eventBusBean);
                startActivity(new Intent(NoBillProductOutActivity.this, ScanRecordActivity.class));
                break;
            case R.id.tv_scan_idcode://提交确认
                upload();
                break;
        }
    }


    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // The long-pressed row is captured before the dialog so the confirm handler can read its
        // product code and batch.
        final BillDetailBean billDetailBean = (BillDetailBean) adapter.getItem(position);
        MyDialog.showAlertDialog(this, "提示", "确定删除该产品及对应已扫条码吗?", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Dropping the product from productList first matters, because refreshData would
                // otherwise merge it back as a zero-quantity row.
                deleteBillProdct(billDetailBean.getProductCode(), billDetailBean.getPlanBatch());
                // Also deletes the stored scanned and confirmed counts for this product and batch
                // under the current bill and user.
                DataUtils.deleteProductBatchCount(mDataManager, operateType, billId, billDetailBean.getProductCode(), billDetailBean.getPlanBatch(), mDataManager.getUsername());
                billDetailBeans.remove(position);
                adapter.notifyDataSetChanged();
                refreshData();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // Returning false leaves the long press unconsumed by this listener.
        return false;
    }

    private void deleteBillProdct(String productCode, String planBatch) {
        // Removes every picked entry with the same product code and batch, so a product picked
        // several times is removed completely. productCode and planBatch must be non-null.
        Iterator<DeliverProductData.DataBean> listIterator = productList.iterator();
        while (listIterator.hasNext()) {
            DeliverProductData.DataBean data = listIterator.next();
            if (productCode.equals(data.getProductCode()) && planBatch.equals(data.getBatch())) {
                listIterator.remove();
            }
        }
    }


    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // Batch taps are registered but do nothing.
            case R.id.layout_batch:
                break;
            case R.id.layout_confirm:
                billDetailBean = (BillDetailBean) adapter.getItem(position);
                // The dialog starts at the quantity still unscanned: a plan of 10 with 3 scanned
                // opens at 7.
                showConfirmDialog(billDetailBean.getPlanQuantity() - billDetailBean.getScanQuantity());
                break;
        }
        return false;
    }

    /**
     * Numeric-only input, with the suggested count passed in through the constructor.
     */
    private void showConfirmDialog(double count) {
        ConfirmCountDialog dialog = new ConfirmCountDialog(this, this, count);
        dialog.show();
        dialog.setTitleText("输入确认数量");
        dialog.setHintText("请输入确认数量");
        dialog.setInputType(InputType.TYPE_CLASS_NUMBER);
        dialog.setInventory(true);
    }


    @Override
    public void onDialogClick(View view, String value) {
        // Refreshing right after saving makes the total and the row show the new confirmation at
        // once.
        saveIdeCode(value);
        refreshData();
    }

    private void saveIdeCode(String value) {
        // Any earlier confirmation for this product and batch is cleared first, so a new number
        // replaces it rather than adding to it.
        DataUtils.deleteConfirmCount(mDataManager, operateType, billId, billDetailBean.getProductCode(), billDetailBean.getPlanBatch(), mDataManager.getUsername());
        // Entering 0 therefore only removes the old confirmation. Integer.valueOf throws on text
        // that is not a whole number, such as an empty entry.
        if (Integer.valueOf(value) == 0) {
            return;
        }
        IdCodeBean idCodeBean = new IdCodeBean();
        // The direction matches the inOrOut set in init: 1 for return inbound, 2 otherwise.
        if (Constant.OPERATE_RETURN_IN.equals(operateType)) {
            idCodeBean.setInOrOut("1");
        } else {
            idCodeBean.setInOrOut("2");
        }
        // A typed quantity is stored as one input record with the whole amount in all three
        // quantity fields and a fixed barcode text instead of a scanned code.
        idCodeBean.setIsInput("1");
        idCodeBean.setMeasureQuantity(value);
        idCodeBean.setSmallQuantity(value);
        idCodeBean.setQuantity(value);
        idCodeBean.setBarcode("无二维码管理");
        idCodeBean.setBatch(billDetailBean.getPlanBatch());
        // Bill code and bill id both take the local billId, and billType stores operateType;
        // upload queries by exactly these two keys.
        idCodeBean.setBillCode(billId);
        idCodeBean.setBillId(billId);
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
        // Inserted directly; upload later finds it by billId and operateType.
        mDataManager.getDaoSession().getIdCodeBeanDao().insert(idCodeBean);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns, so records stored and products picked while another
        // screen was on top appear.
        refreshData();
    }

    private String getOrganInfo() {
        // Twelve values in fixed order: from organisation id, code and name, then from warehouse
        // id, code and name, then the same six for the to side, joined by 11 commas. A comma
        // inside a name would shift every later field for whoever splits the string.
        StringBuffer organInfo = new StringBuffer()
                .append(fromOrgId).append(",")
                .append(fromOrgCode).append(",")
                .append(fromOrgName).append(",")
                .append(fromWarehouseId).append(",")
                .append(fromWarehouseCode).append(",")
                .append(fromWarehouseName).append(",")
                .append(toOrgId).append(",")
                .append(toOrgCode).append(",")
                .append(toOrgName).append(",")
                .append(toWarehouseId).append(",")
                .append(toWarehouseCode).append(",")
                .append(toWarehouseName);
        return organInfo.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 sets the counterpart organisation: the sender for return inbound, the receiver
        // for the other two types.
        if (requestCode == 1 && RESULT_OK == resultCode) {
            if (operateType.equals(Constant.OPERATE_RETURN_IN)) {
                fromOrgName = data.getStringExtra("dealer");
                fromOrgId = data.getStringExtra("dealerId");
                fromOrgCode = data.getStringExtra("dealerCode");
                et_organ.setText(fromOrgName);
                String warehouseId = data.getStringExtra("warehouseId");
                // Without a warehouse the counterpart is incomplete, so its warehouse fields and
                // billId are reset.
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
                    getBillScanInfo();
                }
            }
        } else if (requestCode == 2 && RESULT_OK == resultCode) {
            if (operateType.equals(Constant.OPERATE_RETURN_IN)) {
                // The picker returns warehouse values under the dealer, dealerId and dealerCode
                // extras, so these are read into the warehouse fields.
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
            // Runs for both branches once a warehouse is set.
            getBillScanInfo();
        }
    }

    private void getBillScanInfo() {
        // Picked products are dropped whenever the bill is set up, so products chosen before the
        // counterpart was set do not carry over.
        productList.clear();
        // The lookup key holds only the operation type, "fromTo" and the user name, with no
        // counterpart value.
        billId = DataUtils.getOutBillId(mDataManager, operateType + "fromTo", mDataManager.getUsername());
        if (TextUtils.isEmpty(billId)) {
            // With no pending bill, a new id is built: operation type T gives T + "fromTo" + the
            // current date-time string.
            billId = operateType + "fromTo" + DateTimeHelper.getCurrentDateTimeString();
        }
        refreshData();
    }

    private void refreshData() {
        // Runs only once the from side has both codes. getWarehouse fills them for the two
        // outbound types; for return inbound they come from the counterpart pick.
        if (!TextUtils.isEmpty(fromOrgCode) && !TextUtils.isEmpty(fromWarehouseCode)) {
            billDetailBeans = DataUtils.getBillProduct(mDataManager, operateType, billId, mDataManager.getUsername());
            addProductToBill();
            // The total is scanned plus confirmed quantities, cast to int after each row: rows of
            // 2.5 and 1.5 give 2, then 3.
            int count = 0;
            for (BillDetailBean billDetailBean : billDetailBeans) {
                count = (int) (count + (billDetailBean.getScanQuantity() + billDetailBean.getConfirmQuantity()));
            }
            tv_scan_count.setText(count + "");
            // The adapter gets the newly loaded list, since billDetailBeans was reassigned above.
            billAdapter.setNewData(billDetailBeans);
        }
    }

    private void addProductToBill() {
        // Picked products join the loaded rows as zero-quantity rows, keyed by product code and
        // batch.
        if (productList.size() == 0) return;
        // With no stored rows, every picked product becomes a row, duplicates included.
        if (billDetailBeans.size() == 0) {
            for (DeliverProductData.DataBean product : productList) {
                BillDetailBean billDetailBean = new BillDetailBean(product.getProductCode(), product.getBatch(), product.getProductName(), 0);
                billDetailBean.setProductUnitName(product.getSaleUnitName());
                billDetailBean.setProductCode(product.getProductCode());
                billDetailBean.setProductId(product.getId());
                billDetailBeans.add(billDetailBean);
            }
        } else {
            // New rows go into a separate list, so the lookup compares only against rows that were
            // already stored. Two equal picks both pass the check and both get added.
            List<BillDetailBean> billDetailBeans = new ArrayList<>();
            for (DeliverProductData.DataBean product : productList) {
                boolean find = false;
                for (BillDetailBean billDetailBean : this.billDetailBeans) {
                    if (product.getProductCode().equals(billDetailBean.getProductCode())
                            && product.getBatch().equals(billDetailBean.getPlanBatch())) {
                        find = true;
                        break;
                    }
                }
                if (!find) {
                    BillDetailBean billDetailBean = new BillDetailBean(product.getProductCode(), product.getBatch(), product.getProductName(), 0);
                    billDetailBean.setProductUnitName(product.getSaleUnitName());
                    billDetailBean.setProductCode(product.getProductCode());
                    billDetailBean.setProductId(product.getId());
                    billDetailBeans.add(billDetailBean);
                }
            }
            this.billDetailBeans.addAll(billDetailBeans);
        }
    }


    /**
     * Binds one BillDetailBean per row and registers the confirm and batch areas as child click
     * targets for onItemChildClick.
     */
    class BillAdapter extends BaseItemDraggableAdapter<BillDetailBean, BaseViewHolder> {

        public BillAdapter(int layoutResId, List<BillDetailBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BillDetailBean item, int position) {
            helper.setText(R.id.tv_pro_name, item.getProductName());
            helper.setText(R.id.tv_pro_code, item.getProductCode());
            helper.setText(R.id.tv_pro_batch, item.getPlanBatch());
            helper.setText(R.id.tv_scan_num, item.getScanQuantity() + "");
            helper.setText(R.id.tv_confirm_num, item.getConfirmQuantity() + "");
            helper.setText(R.id.tv_uint_name, item.getProductUnitName());
            // The batch view is only made visible, and only for return inbound.
            if (Constant.OPERATE_RETURN_IN.equals(operateType)) {
                helper.setVisible(R.id.view_batch, true);
            }
            helper.addOnClickListener(R.id.layout_confirm);
            helper.addOnClickListener(R.id.layout_batch);
        }
    }

    /**
     * Attached in init; every callback here is empty.
     */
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
     * Fills the own side from the first company and that company's first warehouse in the
     * response, which must hold at least one of each. For return inbound the own side is the
     * receiver; for the other types it is the sender.
     */
    private void getWarehouse(String jobType) {
        addDisposable(MainDataManager.getInstance(mDataManager).warehouseDownLoad(new ErrorDisposableObserver<WarehouseData>() {
            @Override
            protected void onStart() {
            }

            @Override
            public void onNext(WarehouseData warehouseData) {
                // On an unsuccessful response nothing is set, so for the outbound types
                // refreshData keeps skipping until the retry in layout_organ succeeds.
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
                    getBillScanInfo();
                }
            }

            @Override
            public void onComplete() {

            }
        }, jobType, "3"));
    }


    private void upload() {
        // Gathers every stored record for this bill and operation, whatever screen stored it.
        uploadIdCodeBeans = mDataManager.getDaoSession().getIdCodeBeanDao().queryBuilder().where(IdCodeBeanDao.Properties.BillId.eq(billId), IdCodeBeanDao.Properties.BillType.eq(operateType)).build().list();
        if (uploadIdCodeBeans.size() == 0) {
            MyDialog.showToast(this, "请先扫描条码");
            return;
        }
        // Confirming in the dialog below, whose message gets the record count in place of "#",
        // starts building the file.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // File writing runs off the UI thread, and its result comes back only through
                // mHandler.
                MyDialog.showProgressDialog(NoBillProductOutActivity.this, R.string.progress_title, R.string.progress_uploadidcode_msg);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mFileName = UploadFileInfo.getFileName(mDataManager.getUsername(), operateType);
                            String data = UploadFileInfo.getUploadContent(mContext, uploadIdCodeBeans, operateType, mDataManager.getUsername());

                            // The file is written to internal storage under mFileName; the full
                            // path used for upload is rebuilt from getFilesDir.
                            FileHelper.writeFile(mContext, mFileName, data);    //写文件
                            String mFilePath = String.format("%s/%s", getFilesDir(), mFileName);
                            File file = new File(mFilePath);

                            //如果sdcard可用，还是给sdcard复制一份吧
                            if (!CommonHelper.getExternalStoragePath().equalsIgnoreCase("")) {
                                // The backup copy on external storage is made only when a path is
                                // reported, and upload success leaves it in place.
                                FileHelper.copyFile(mFilePath, String.format("%s/%s/%s/%s", CommonHelper.getExternalStoragePath(), Constant.ROOTFOLDER, Constant.UPLOADBACKUPFOLDER, mFileName));
                            }

                            mHandler.sendMessage(Message.obtain(mHandler, Constant.MAKE_FILE_SUCCESS, file));
                        } catch (Exception ex) {
                            // Any failure while building, writing or copying reports the same
                            // generic message.
                            mHandler.sendMessage(Message.obtain(mHandler, Constant.MAKE_FILE_FAILURE, getStringById(R.string.toast_makefileerror)));
                        }
                    }
                }).start();
            }
        };
        // Cancelling only closes the dialog, and the records stay for a later upload.
        DialogInterface.OnClickListener cliker = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        };
        //正式开始上传（再确认一遍）
        MyDialog.showAlertDialog(this, getStringById(R.string.alertdialog_uploadtitle), getStringById(R.string.alertdialog_uploadmessage).replace("#", String.valueOf(uploadIdCodeBeans.size())), getStringById(R.string.alertdialog_uploadconfirm), getStringById(R.string.alertdialog_uploadcancel), listener, cliker);
    }

    /**
     * Created with the activity and given no explicit Looper, so it runs on the creating thread's
     * looper and messages from the worker thread are handled there. The progress dialog is
     * dismissed first for both outcomes, and uplaodFile shows its own again.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            MyDialog.dismissProgressDialog();
            switch (msg.what) {
                case Constant.MAKE_FILE_FAILURE:
                    MyDialog.showToast(mContext, (String) msg.obj);
                    break;
                case Constant.MAKE_FILE_SUCCESS://开始上传
                    // On success, the written file is turned into multipart parts and sent.
                    uplaodFile(UploadFileInfo.getMultipartBodyParts((File) msg.obj));
                    break;
            }
            return false;
        }
    });

    private void uplaodFile(MultipartBody.Part[] parts) {
        // Posts the parts with billType and inOrOut from init and the device IMEI; the other
        // string arguments are empty.
        addDisposable(MainDataManager.getInstance(mDataManager).takeTicketconfirm(new ErrorDisposableObserver<BaseBean>() {

            @Override
            protected void onStart() {
                super.onStart();
                MyDialog.showProgressDialog(NoBillProductOutActivity.this, R.string.progress_title, R.string.progress_uploadidcode_msg);
            }

            @Override
            public void onNext(BaseBean uploadFileResultData) {
                // Only STATE_RIGHT counts as accepted. The internal file and exactly the captured
                // records are deleted, the DAO session cache is cleared, and the screen closes
                // with RESULT_OK.
                if (uploadFileResultData.getCode() == Constant.STATE_RIGHT) {
                    showShortToast("上传成功");
                    FileHelper.delFile(mContext, mFileName);  //删除本地文件
                    mDataManager.getDaoSession().getIdCodeBeanDao().deleteInTx(uploadIdCodeBeans);
                    mDataManager.getDaoSession().clear();
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else {
                    // Any other code shows the server message and keeps the file and records, so
                    // the upload can be tried again.
                    showShortToast(uploadFileResultData.getMessage());
                }
            }

            @Override
            public void onComplete() {
                // Dismisses the progress dialog when the call completes, including after a success
                // that has already called finish.
                MyDialog.dismissProgressDialog();
            }
        }, parts, billType, "", inOrOut, CommonHelper.getIMEI(mContext), "", "", ""));
    }
}
