/*
 * Runs a screen for stock movements that have no prepared bill. One side's organisation and
 * warehouse come from a warehouse download. The user picks the other side, adds products, and
 * scans codes or confirms quantities by hand. Which side is downloaded depends on operateType: for
 * return-in it is the receiving side and the sending side is chosen, and for the other types it is
 * the reverse. Once both sides are set, a local bill id is found or made from the two warehouse
 * codes. refreshData then rebuilds the list from stored IdCodeBean rows plus products delivered by
 * event. Uploading writes this bill's stored rows to a file on a worker thread, passes the file
 * back through a main-thread Handler and posts it; on success it deletes the file and the rows and
 * closes the screen.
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
 * 无单扫描
 */
public class NobillScanActivity extends BaseActivity implements BaseQuickAdapter.OnItemLongClickListener, BaseQuickAdapter.OnItemChildClickListener, ConfirmCountDialog.OnDialogClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_other)
    ImageView iv_other;
    @BindView(R.id.et_organ)
    TextView et_organ;
    @BindView(R.id.layout_organ)
    LinearLayout layout_organ;
    @BindView(R.id.et_warehouse)
    TextView et_warehouse;
    @BindView(R.id.layout_warehouse)
    LinearLayout layout_warehouse;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_record)
    TextView tv_record;
    @BindView(R.id.tv_scan_count)
    TextView tv_scan_count;
    @BindView(R.id.tv_scan_idcode)
    TextView tv_scan_idcode;
    @BindView(R.id.iv_scan_idCode)
    ImageView iv_scan_idCode;

    /**
     * The from and to fields describe the two ends of the movement. Which end getWarehouse fills
     * and which end the user picks depends on operateType, and every action button checks both
     * names before going on.
     */
    String fromOrgId;//发货机构id
    String fromOrgCode;//发货机构code
    String fromWarehouseId;//发货仓库id
    String fromWarehouseCode;//发货仓库code
    String fromOrgName;//发货机构名字
    String fromWarehouseName;//发货仓库名字
    String toOrgId;//收货机构id
    String toOrgCode;//收货机构code
    String toOrgName;//收货机构名字
    String toWarehouseName;//收货仓库名字
    String toWarehouseId;//收货仓库id
    String toWarehouseCode;//收货仓库code
    /**
     * Overwritten by every event handed to getEventBean. It steers init, refreshData,
     * onActivityResult and the bill type written on stored rows.
     */
    String operateType;//收发货类型
    String billId;//单据id
    /**
     * billType and inOrOut are set only in init and are sent with the upload; they stay null when
     * operateType matches none of the three handled types.
     */
    String billType;//接口 单据类型
    String inOrOut;//接口 出入库类型
    /**
     * Written on the upload worker thread and read again in the upload success callback to delete
     * the same local file.
     */
    String mFileName;

    /**
     * Row whose confirm area was tapped last; saveIdeCode reads it when the dialog returns, so it
     * is set before the dialog is shown.
     */
    BillDetailBean billDetailBean;
    /**
     * Products chosen in the product picker, delivered through getEventBean and merged into the
     * list on each refresh until getBillScanInfo clears them or a long press removes them.
     */
    List<DeliverProductData.DataBean> productList = new ArrayList<>();
    /**
     * Rows shown by the adapter; refreshData replaces this with a new list from DataUtils and
     * hands it to the adapter again.
     */
    List<BillDetailBean> billDetailBeans = new ArrayList<>();
    BillAdapter billAdapter;
    /**
     * Rows gathered for the current upload, kept so exactly these rows can be deleted once the
     * server accepts the file.
     */
    List<IdCodeBean> uploadIdCodeBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nobill_scan);
        unbinder = ButterKnife.bind(this);
        // init reads operateType, so the title, bill type and direction it sets depend on
        // operateType being known by this point; getWarehouse then fills one side asynchronously.
        init();
        //获取自己的机构和仓库
        getWarehouse("rule");
    }


    @Override
    protected void getEventBean(EventBean bean) {
        operateType = bean.getOperateType();
        //产品列表
        if (bean.getId() == Constant.EVENTID_SELECT_PRODUCT) {
            // Picked products are appended to any already pending; the cast relies on the event's
            // object being a product list.
            productList.addAll((List<DeliverProductData.DataBean>) bean.getObject());
        }
    }

    private void init() {
        // Each branch sets the bill type and in/out flag that uplaodFile sends; the add-product
        // button is hidden only for return-in.
        if (Constant.OPERATE_OUT.equals(operateType)) {//产品出库
            billType = "12";
            inOrOut = "2";
            tv_scan_idcode.setText("确认出库");
            tv_title.setText("产品出库");
        } else if (Constant.OPERATE_RETURN_IN.equals(operateType)) {//退货入库
            tv_scan_idcode.setText("确认入库");
            billType = "16";
            inOrOut = "1";
            iv_other.setVisibility(View.INVISIBLE);
            tv_title.setText("退货入库");
        } else if (Constant.OPERATE_RETURN_OUT.equals(operateType)) {//退货出库
            tv_scan_idcode.setText("确认出库");
            billType = "14";
            inOrOut = "2";
            tv_title.setText("退货出库");
        } else {
            // Any other operateType leaves billType and inOrOut null and clears the title.
            tv_title.setText("");
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts on this list object, but refreshData later swaps in a new list
        // through setNewData.
        billAdapter = new BillAdapter(R.layout.item_no_bill_scan_detail, billDetailBeans);
        recyclerView.setAdapter(billAdapter);
        //拖动
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(billAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        billAdapter.setOnItemSwipeListener(onItemSwipeListener);
        //条目点击
        billAdapter.setOnItemChildClickListener(this);
        billAdapter.setOnItemLongClickListener(this);
    }

    @OnClick({R.id.iv_back, R.id.layout_organ, R.id.layout_warehouse, R.id.iv_other, R.id.iv_scan_idCode, R.id.tv_record, R.id.tv_scan_idcode})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout_organ:
                // When fromOrgCode is still empty the download is retried. The picker opens either
                // way, and the shared event bean's object is cleared but not posted here.
                if (TextUtils.isEmpty(fromOrgCode)) {//如果接口没有获取到数据 那自己选择
                    getWarehouse("rule");
                }
                eventBusBean.setObject("");
                startActivityForResult(new Intent(this, SelectOrganActivity.class).putExtra("operateType", operateType), 1);
                break;
            case R.id.layout_warehouse:
                // Both organisation names must be set before a warehouse can be picked.
                if (TextUtils.isEmpty(toOrgName) || TextUtils.isEmpty(fromOrgName)) {
                    showShortToast("请选择收货机构");
                    break;
                }
                // The sticky org id tells the picker whose warehouses to list: the sending side
                // for return-in, the receiving side otherwise. Request code 2 marks the result as
                // a warehouse.
                if (Constant.OPERATE_RETURN_IN.equals(operateType)) {//退货入库
                    eventBusBean.setObject(fromOrgId);
                } else {//退货出库 产品出库
                    eventBusBean.setObject(toOrgId);
                }
                EventBus.getDefault().postSticky(eventBusBean);
                startActivityForResult(new Intent(this, SelectOrganActivity.class), 2);
                break;
            case R.id.iv_other://添加产品
                if (TextUtils.isEmpty(fromOrgName) || TextUtils.isEmpty(toOrgName)) {
                    showShortToast("请选择收货机构");
                    break;
                }
                if (TextUtils.isEmpty(fromWarehouseName) || TextUtils.isEmpty(toWarehouseName)) {
                    showShortToast("请选择收货仓库");
                    break;
                }
                // The picked products come back through getEventBean, not through
                // onActivityResult.
                startActivity(new Intent(this, SelectProductActivity.class).putExtra("type", operateType));
                break;
            case R.id.iv_scan_idCode:
                if (TextUtils.isEmpty(fromOrgName) || TextUtils.isEmpty(toOrgName)) {
                    showShortToast("请选择收货机构");
                    break;
                }
                if (TextUtils.isEmpty(fromWarehouseName) || TextUtils.isEmpty(toWarehouseName)) {
                    showShortToast("请选择收货仓库");
                    break;
                }
                // Before the scanner starts, it receives through the event bus the twelve
                // comma-joined org and warehouse fields, scan type "0" and the current bill id.
                eventBusBean.setObject(getOrganInfo());
                eventBusBean.setScanType("0");
                eventBusBean.setId(Constant.EVENTID_OUT_BILL_SCAN_DETAIL);
                eventBusBean.setBillId(billId);
                postEventBus(eventBusBean);
                startActivity(new Intent(this, NewCaptureActivity.class));
                break;
            case R.id.tv_record://扫码记录
                if (TextUtils.isEmpty(fromOrgName) || TextUtils.isEmpty(toOrgName)) {
                    showShortToast("请选择收货机构");
                    break;
                }
                if (TextUtils.isEmpty(fromWarehouseName) || TextUtils.isEmpty(toWarehouseName)) {
                    showShortToast("请选择收货仓库");
                    break;
                }
                // The record screen gets the bill id and operateType through a sticky event so it
                // can list this bill's scans.
                eventBusBean.setId(Constant.EVENTID_SCAN_RECORD);
                eventBusBean.setBillId(billId);
                eventBusBean.setMsg(operateType);
                EventBus.getDefault().postSticky(eventBusBean);

                startActivity(new Intent(this, ScanRecordActivity.class));
                break;
            case R.id.tv_scan_idcode://确定出入库
                // upload repeats the organisation and warehouse checks itself.
                upload();
                break;
        }
    }

    /**
     * 长按删除
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // The row and its position are captured when the long press happens, and the confirm
        // listener later removes by that index.
        BillDetailBean bill = (BillDetailBean) adapter.getItem(position);
        MyDialog.showAlertDialog(this, "提示", "确定删除该产品及对应已扫条码吗?", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //删除已添加产品 改变集合即可
                deleteBillProdct(bill.getProductCode(), bill.getPlanBatch());
                // The product is first removed from the pending picks so the next refresh does not
                // add it back. Then its stored counts for this bill and user are deleted, and the
                // row is dropped locally.
                DataUtils.deleteProductBatchCount(mDataManager, operateType, billId, bill.getProductCode(), bill.getPlanBatch(), mDataManager.getUsername());
                billDetailBeans.remove(position);
                adapter.notifyDataSetChanged();
                refreshData();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // Returning false leaves the long press unconsumed.
        return false;
    }

    /**
     * Removes every pending pick whose code and batch both match. The iterator's remove avoids the
     * ConcurrentModificationException that removing from the list inside a for-each loop would
     * throw.
     */
    private void deleteBillProdct(String proCode, String proBatch) {
        Iterator<DeliverProductData.DataBean> iterator = productList.iterator();
        while (iterator.hasNext()) {
            DeliverProductData.DataBean dataBean = iterator.next();
            if (proCode.equals(dataBean.getProductCode()) && proBatch.equals(dataBean.getBatch())) {
                iterator.remove();
            }
        }
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.layout_confirm://确认数量
                // The tapped row is remembered for saveIdeCode. The dialog starts at planned minus
                // scanned, so a plan of 10 with 4 scanned offers 6.
                BillDetailBean data = (BillDetailBean) adapter.getItem(position);
                billDetailBean = data;
                showConfirmDialog(data.getPlanQuantity() - data.getScanQuantity());
                break;
        }
        return false;
    }

    //确认
    private void showConfirmDialog(double confirmCount) {
        // The dialog calls back onDialogClick on this activity with the entered text, and its
        // input type is limited to digits.
        ConfirmCountDialog confirmCountDialog = new ConfirmCountDialog(this, this, confirmCount);
        confirmCountDialog.show();
        confirmCountDialog.setTitleText("输入确认数量");
        confirmCountDialog.setHintText("请输入确认数量");
        confirmCountDialog.setInputType(InputType.TYPE_CLASS_NUMBER);
        confirmCountDialog.setInventory(true);
    }

    @Override
    public void onDialogClick(View view, String msg) {
        // Stores the confirmed count, then redraws so the row and the total include it.
        saveIdeCode(msg);
        refreshData();
    }

    /**
     * 保存确认数量
     */
    private void saveIdeCode(String msg) {
        //先删除改产品批次所有之前的确认或盘点
        DataUtils.deleteConfirmCount(mDataManager, operateType, billId, billDetailBean.getProductCode(), billDetailBean.getPlanBatch(), mDataManager.getUsername());
        // The earlier confirmation for this product and batch is already deleted, so entering 0
        // simply clears it. Text that is not an integer makes Integer.valueOf throw
        // NumberFormatException.
        int count = Integer.valueOf(msg);
        if (count == 0) return;
        // A manual count is stored as one IdCodeBean marked as input. It carries the same value in
        // all three quantity fields, fixed barcode text, and the bill id as both bill id and bill
        // code. Its bill type is operateType, which is the value upload queries by.
        IdCodeBean idCodeBean = new IdCodeBean();
        // Direction "1" for return-in and "2" otherwise, matching the inOrOut values set in init.
        if (Constant.OPERATE_RETURN_IN.equals(operateType)) {//退货入库 所有涉及到的都判断一下
            idCodeBean.setInOrOut("1");//入库
        } else {
            idCodeBean.setInOrOut("2");//出库
        }
        idCodeBean.setIsInput("1");
        idCodeBean.setMeasureQuantity(msg);
        idCodeBean.setSmallQuantity(msg);
        idCodeBean.setQuantity(msg);
        idCodeBean.setBarcode("无二维码管理");
        idCodeBean.setBatch(billDetailBean.getPlanBatch());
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
        // The row is inserted directly; the following refreshData is what makes it appear in the
        // counts.
        mDataManager.getDaoSession().getIdCodeBeanDao().insert(idCodeBean);//插入数据库
    }


    @Override
    protected void onResume() {
        super.onResume();
        //每次进入后刷新已扫页面的单数量
        refreshData();
    }

    //发货和收货的机构、仓库信息, 逗号分隔
    private String getOrganInfo() {
        // Joins twelve fields in a fixed order: sending org id, code and name, sending warehouse
        // id, code and name, then the same six for the receiving side. StringBuffer writes a null
        // field as the text "null", and a reader must split the fields in this order.
        return new StringBuffer().append(fromOrgId).append(",").append(fromOrgCode).append(",").append(fromOrgName)
                .append(",").append(fromWarehouseId).append(",").append(fromWarehouseCode).append(",")
                .append(fromWarehouseName).append(",").append(toOrgId).append(",").append(toOrgCode).append(",")
                .append(toOrgName).append(",").append(toWarehouseId).append(",").append(toWarehouseCode).append(",")
                .append(toWarehouseName).toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the organisation picker, which may also return a warehouse. For return-in
        // the choice is the sending side; otherwise it is the receiving side.
        if (requestCode == 1 && RESULT_OK == resultCode) {
            if (operateType.equals(Constant.OPERATE_RETURN_IN)) {//发货机构
                //没有选择仓库时 仓库要去掉
                fromOrgName = data.getStringExtra("dealer");
                fromOrgId = data.getStringExtra("dealerId");
                fromOrgCode = data.getStringExtra("dealerCode");
                et_organ.setText(fromOrgName);
                String warehouseId = data.getStringExtra("warehouseId");
                // When the result has no warehouse, the old warehouse and the bill id are cleared
                // so the bill is not left on the previous warehouse. refreshData then returns
                // early until a warehouse is picked.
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
                    // Choosing a warehouse together with the organisation finds or creates the
                    // bill at once.
                    getBillScanInfo();
                }
            } else {//收货机构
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
            if (operateType.equals(Constant.OPERATE_RETURN_IN)) {//退货入库 选择的是发货机构的仓库
                fromWarehouseName = data.getStringExtra("dealer");
                fromWarehouseId = data.getStringExtra("dealerId");
                fromWarehouseCode = data.getStringExtra("dealerCode");
                et_warehouse.setText(fromWarehouseName);
            } else {//选择的是收货机构的仓库
                toWarehouseName = data.getStringExtra("dealer");
                toWarehouseId = data.getStringExtra("dealerId");
                toWarehouseCode = data.getStringExtra("dealerCode");
                et_warehouse.setText(toWarehouseName);
            }
            // Every warehouse change finds or creates the bill for the new pair of warehouses.
            getBillScanInfo();
        }
    }

    /**
     * 新建或获取单据信息
     */
    private void getBillScanInfo() {
        // Pending picks are dropped because they belonged to the previous warehouse pair.
        productList.clear();
        //没有已存在的单据则以日期新建
        billId = DataUtils.getOutBillId(mDataManager, operateType + fromWarehouseCode + toWarehouseCode, mDataManager.getUsername());
        // A stored bill for this key and user is reused. Otherwise the key gets the current
        // date-time appended: operateType X with warehouse codes A1 and B2 gives XA1B2 followed by
        // the time string.
        if (TextUtils.isEmpty(billId)) {
            billId = operateType + fromWarehouseCode + toWarehouseCode + DateTimeHelper.getCurrentDateTimeString();
        }
        refreshData();
    }

    private void refreshData() {
        // Only the user-picked side is checked, because getWarehouse supplies the other side.
        // Until that side has codes, nothing is loaded and the list keeps its old content.
        if (operateType.equals(Constant.OPERATE_RETURN_IN)) {
            if (TextUtils.isEmpty(fromOrgCode) || TextUtils.isEmpty(fromWarehouseCode))
                return;
        } else {
            if (TextUtils.isEmpty(toOrgCode) || TextUtils.isEmpty(toWarehouseCode)) return;
        }
        // Each call gets a fresh list from storage, so rows that are not stored survive only
        // through productList, which addProductToBill merges in again.
        billDetailBeans = DataUtils.getBillProduct(mDataManager, operateType, billId, mDataManager.getUsername());
        addProductToBill();
        int count = 0;
        for (BillDetailBean billDetailBean : billDetailBeans) {
            // Each row's scanned plus confirmed quantity is cut to an int before it is added. For
            // example, rows of 3 + 2 and 1.5 + 0 give 5 + 1 = 6.
            count = count + (int) (billDetailBean.getScanQuantity() + billDetailBean.getConfirmQuantity());
        }
        tv_scan_count.setText(count + "");
        billAdapter.setNewData(billDetailBeans);
    }

    //把要添加的产品放入一个单据
    private void addProductToBill() {
        // With no picks, the stored rows are shown as they are.
        if (productList.size() == 0) {//没选择产品
            return;
        }
        // With no stored rows, each pick becomes a row with quantity 0.
        if (billDetailBeans.size() == 0) {//没有扫描任何东西
            for (DeliverProductData.DataBean dataBean : productList) {
                BillDetailBean bean = new BillDetailBean(dataBean.getProductCode(), dataBean.getBatch(), dataBean.getProductName(), 0);
                bean.setProductUnitName(dataBean.getSaleUnitName());
                bean.setProductCode(dataBean.getProductCode());
                bean.setProductId(dataBean.getId());
                billDetailBeans.add(bean);
            }
        } else {//扫描一部分
            // New rows are collected in temp and appended after the loop, so billDetailBeans is
            // not changed while it is being iterated.
            List<BillDetailBean> temp = new ArrayList<>();//先预留一个集合 方便两个集合合并
            for (DeliverProductData.DataBean dataBean : productList) {
                boolean isHave = false;
                for (BillDetailBean billDetailBean : billDetailBeans) {
                    // A pick matches a stored row only when both code and batch are equal. Code P1
                    // with batch B1 already stored is skipped, while P1 with batch B2 gets a new
                    // row.
                    if (dataBean.getProductCode().equals(billDetailBean.getProductCode()) && dataBean.getBatch().equals(billDetailBean.getPlanBatch())) {
                        isHave = true;
                    }
                }
                if (!isHave) {
                    BillDetailBean bean = new BillDetailBean(dataBean.getProductCode(), dataBean.getBatch(), dataBean.getProductName(), 0);
                    bean.setProductUnitName(dataBean.getSaleUnitName());
                    bean.setProductCode(dataBean.getProductCode());
                    bean.setProductId(dataBean.getId());
                    temp.add(bean);
                }
            }
            billDetailBeans.addAll(temp);
        }
    }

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
     * Binds one row per product and batch, showing scanned and confirmed quantities and the unit,
     * and forwards taps on the confirm and batch areas to onItemChildClick.
     */
    class BillAdapter extends BaseItemDraggableAdapter<BillDetailBean, BaseViewHolder> {

        public BillAdapter(int layoutResId, @Nullable List<BillDetailBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BillDetailBean item, int pos) {
            helper.setText(R.id.tv_pro_name, item.getProductName());
            helper.setText(R.id.tv_pro_code, item.getProductCode());
            helper.setText(R.id.tv_pro_batch, item.getPlanBatch());
            helper.setText(R.id.tv_scan_num, item.getScanQuantity() + "");
            helper.setText(R.id.tv_confirm_num, item.getConfirmQuantity() + "");
            helper.setText(R.id.tv_uint_name, item.getProductUnitName());
            // The batch view is switched on only for return-in; no branch hides it for the other
            // types.
            if (Constant.OPERATE_RETURN_IN.equals(operateType)) {
                helper.setVisible(R.id.view_batch, true);
            }
            helper.addOnClickListener(R.id.layout_confirm);
            helper.addOnClickListener(R.id.layout_batch);
        }
    }

    /**
     * Downloads warehouse data with the given type and "3". On success it fills the side the user
     * does not pick, using the first company and that company's first warehouse.
     */
    private void getWarehouse(String type) {
        addDisposable(MainDataManager.getInstance(mDataManager).warehouseDownLoad(new ErrorDisposableObserver<WarehouseData>() {

            @Override
            public void onNext(WarehouseData data) {
                // A response that is not successful leaves all the fields unchanged.
                if (data.isSuccess()) {
                    if (operateType.equals(Constant.OPERATE_RETURN_IN)) {//退货入库 收货方为自己的机构和仓库
                        toOrgId = data.getData().get(0).getCompanyId();
                        toOrgCode = data.getData().get(0).getCompanyCode();
                        toOrgName = data.getData().get(0).getCompanyName();
                        toWarehouseId = data.getData().get(0).getWarehouseList().get(0).getWarehouseId();
                        toWarehouseCode = data.getData().get(0).getWarehouseList().get(0).getWarehouseCode();
                        toWarehouseName = data.getData().get(0).getWarehouseList().get(0).getWarehouseName();
                    } else {//退货出库 产品出库
                        fromOrgId = data.getData().get(0).getCompanyId();
                        fromOrgCode = data.getData().get(0).getCompanyCode();
                        fromOrgName = data.getData().get(0).getCompanyName();
                        fromWarehouseId = data.getData().get(0).getWarehouseList().get(0).getWarehouseId();
                        fromWarehouseCode = data.getData().get(0).getWarehouseList().get(0).getWarehouseCode();
                        fromWarehouseName = data.getData().get(0).getWarehouseList().get(0).getWarehouseName();
                    }
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void onStart() {

            }
        }, type, "3"));
    }

    /**
     * Checks both sides, gathers every stored row for this bill, asks for confirmation showing
     * their count, and builds the file only after the user confirms.
     */
    private void upload() {
        if (TextUtils.isEmpty(toOrgName) || TextUtils.isEmpty(fromOrgName)) {
            showShortToast("请选择收货机构");
            return;
        }
        if (TextUtils.isEmpty(toWarehouseName) || TextUtils.isEmpty(fromWarehouseName)) {
            showShortToast("请选择收货仓库");
            return;
        }
        // Rows are matched by bill id and operateType only, not by user, so every stored row of
        // this bill is included.
        uploadIdCodeBeans = mDataManager.getDaoSession().getIdCodeBeanDao()
                .queryBuilder()
                .where(
                        IdCodeBeanDao.Properties.BillId.eq(billId),
                        IdCodeBeanDao.Properties.BillType.eq(operateType)
                )
                .build()
                .list();
        if (uploadIdCodeBeans.size() == 0) {
            MyDialog.showToast(this, "请先扫描条码");
            return;
        }
        // File building runs off the main thread, and its result comes back through mHandler.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                MyDialog.showProgressDialog(NobillScanActivity.this, R.string.progress_title, R.string.progress_uploadidcode_msg);
                new Thread(new Runnable() {
                    public void run() {
                        try {
                            //保存上传文件
                            mFileName = UploadFileInfo.getFileName(mDataManager.getUsername(), operateType);
                            String mContent = UploadFileInfo.getUploadContent(mContext, uploadIdCodeBeans, operateType, mDataManager.getUsername());

                            FileHelper.writeFile(mContext, mFileName, mContent);

                            // The File passed on is the app's files directory joined with
                            // mFileName.
                            String sfileName = String.format("%s/%s", getFilesDir(), mFileName);//本地文件路径
                            File file = new File(sfileName);
                            //文件保存至本地存储卡
                            if (!CommonHelper.getExternalStoragePath().equalsIgnoreCase("")) {
                                FileHelper.copyFile(sfileName, String.format("%s/%s/%s/%s", CommonHelper.getExternalStoragePath(), Constant.ROOTFOLDER, Constant.UPLOADBACKUPFOLDER, mFileName));
                            }
                            mHandler.sendMessage(Message.obtain(mHandler, Constant.MAKE_FILE_SUCCESS, file));
                        } catch (Exception e) {
                            // Any exception while writing or copying reports the make-file error
                            // text instead.
                            mHandler.sendMessage(Message.obtain(mHandler, Constant.MAKE_FILE_FAILURE, getStringById(R.string.toast_makefileerror)));
                        }
                    }
                }).start();
            }
        };
        DialogInterface.OnClickListener nListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        };
        // The # in the message text is replaced by the number of rows to upload.
        MyDialog.showAlertDialog(this, getStringById(R.string.alertdialog_uploadtitle),
                getStringById(R.string.alertdialog_uploadmessage)
                        .replace("#", String.valueOf(uploadIdCodeBeans.size())), getStringById
                        (R.string.alertdialog_uploadconfirm), getStringById(R.string.alertdialog_uploadcancel), listener,
                nListener);
    }


    /**
     * Created during construction on the main thread, so it uses that thread's Looper and the
     * worker's messages are handled on the UI thread. It first closes the progress dialog opened
     * by the confirm step.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            MyDialog.dismissProgressDialog();
            switch (msg.what) {
                case Constant.MAKE_FILE_SUCCESS:
                    // A built file is turned into multipart parts and posted.
                    uplaodFile(UploadFileInfo.getMultipartBodyParts((File) msg.obj));
                    break;
                case Constant.MAKE_FILE_FAILURE:
                    MyDialog.showToast(mContext, (String) msg.obj);
                    break;
            }
            return false;
        }
    });

    private void uplaodFile(MultipartBody.Part[] fileParts) {
        // Posts the parts with billType, inOrOut and the device IMEI; the remaining arguments are
        // empty strings.
        addDisposable(MainDataManager.getInstance(mDataManager).takeTicketconfirm(new ErrorDisposableObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean data) {
                // The local file and the uploaded rows are removed only on the success code, so a
                // rejected upload keeps everything for another try.
                if (data.getCode() == Constant.STATE_RIGHT) {
                    showShortToast("上传成功");
                    FileHelper.delFile(mContext, mFileName);
                    mDataManager.getDaoSession().getIdCodeBeanDao().deleteInTx(uploadIdCodeBeans);
                    // Clearing the session drops cached entities, so later queries do not return
                    // the deleted rows from the cache.
                    mDataManager.getDaoSession().clear();
                    // The caller receives RESULT_OK and the screen closes.
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else {
                    showShortToast(data.getMessage());
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
                // Shows the progress dialog again for the network call; onComplete closes it.
                MyDialog.showProgressDialog(NobillScanActivity.this, R.string.progress_title, R.string.progress_uploadidcode_msg);
            }

            @Override
            public void onComplete() {
                MyDialog.dismissProgressDialog();
            }
        }, fileParts, billType, "", inOrOut, CommonHelper.getIMEI(mContext), "", "", ""));
    }
}
