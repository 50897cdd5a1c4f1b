/*
 * Shows an inventory-count bill: its number, date, summed quantity, locally counted scans and
 * detail lines. A bill number arrives by event bus or from a scan, billDownLoad fetches the bill,
 * and dealReponse fills the summary and stores the first bill in eventBusBean. That shared bean
 * then travels as a sticky event to InventoryBillScanDetailActivity. When that screen returns
 * RESULT_OK, this one returns OK too and closes.
 */
package com.lorritra.bsfCoatDealer.composition.inventory;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.activity.NewCaptureActivity;
import com.lorritra.bsfCoatDealer.MainDataManager;
import com.lorritra.bsfCoatDealer.R;
import com.lorritra.bsfCoatDealer.app.BaseResultActivity;
import com.lorritra.bsfCoatDealer.common.DataUtils;
import com.lorritra.bsfCoatDealer.data.Constant;
import com.lorritra.bsfCoatDealer.entities.BillDownLoadData;
import com.lorritra.bsfCoatDealer.rxjava.ErrorDisposableObserver;
import com.lorritra.common.base.baseadapter.BaseQuickAdapter;
import com.lorritra.common.base.baseadapter.BaseViewHolder;
import com.lorritra.common.model.Entity.BillDetailBean;
import com.lorritra.common.model.Entity.EventBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class InventoryBillDetailActivity extends BaseResultActivity {


    @BindView(R.id.tv_other)
    TextView tv_other;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_scan_idcode)
    TextView tv_scan_idcode;
    @BindView(R.id.iv_scan_bill)
    ImageView iv_scan_bill;
    @BindView(R.id.et_bill)
    EditText et_bill;
    @BindView(R.id.tv_bill_code)
    TextView tv_bill_code;
    @BindView(R.id.tv_bill_quantity)
    TextView tv_bill_quantity;
    @BindView(R.id.tv_bill_date)
    TextView tv_bill_date;
    @BindView(R.id.tv_scan_count)
    TextView tv_scan_count;
    @BindView(R.id.layout_bill_summarily)
    LinearLayout layout_bill_summarily;

    /**
     * Last bill number received through event 21.
     */
    String billNo;
    /**
     * True between this screen's bill scan request (event 22) and its reply.
     */
    boolean scanBill;
    BillAdapter billAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_bill_detail);
        unbinder = ButterKnife.bind(this);
        init();
    }


    /**
     * Event 21 carries the bill number. init loads it on open; the reply to this screen's own bill
     * scan (event 22) loads the scanned bill, while the record screen's scan reply (also 21) does
     * not.
     */
    @Override
    protected void getEventBean(EventBean eventBean) {
        switch (eventBean.getId()) {
            case Constant.EVENTID_SCAN_BACK:
                this.billNo = eventBean.getMsg();
                if (scanBill) getScanResult(billNo);
                break;
        }
        // Assigned after the switch, so event 21 still reads the flag left by the previous event.
        // Event 22 followed by 21 loads the bill and clears the flag, while 21 alone only stores
        // the number.
        scanBill = eventBean.getId() == Constant.EVENTID_SCAN_BILL;
    }

    private void init() {
        tv_title.setText("库存盘点");
        tv_other.setText("盘点历史");
        // While hidden, the history entry cannot be tapped, so its click case does not run.
        tv_other.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        billAdapter = new BillAdapter(R.layout.item_bill_detail);
        recyclerView.setAdapter(billAdapter);
        // Queries with type "0", no state, page index 1 and page count 1.
        billDownLoad("0", billNo, null, 1, 1);
    }

    @OnClick({R.id.tv_scan_idcode, R.id.iv_back, R.id.tv_other, R.id.iv_scan_bill})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_scan_bill:
                // Marks the request as a bill scan (event 22, scan type "1") before opening the
                // scanner, so the reply is loaded as a bill.
                eventBusBean.setScanType("1");
                eventBusBean.setId(Constant.EVENTID_SCAN_BILL);
                postEventBus(eventBusBean);
                startActivity(new Intent(this, NewCaptureActivity.class));
                break;
            case R.id.tv_other:
                postEventBus(eventBusBean);
                startActivity(new Intent(this, InventoryHistoryActivity.class));
                break;
            case R.id.tv_scan_idcode:
                // An empty list means no bill is loaded, either because none has been loaded yet
                // or because the last lookup found nothing, so there is nothing to count against.
                if (billAdapter.getItemCount() == 0) {
                    showShortToast("单据不存在");
                    return;
                }
                eventBusBean.setId(Constant.EVENTID_IN_BILL_DETAIL);
                eventBusBean.setOperateType(Constant.OPERATE_INVENTORY);
                // Sticky, so InventoryBillScanDetailActivity can still receive the bean, carrying
                // the bill set in dealReponse, after it starts.
                EventBus.getDefault().postSticky(eventBusBean);
                // Request code 1 is the only one onActivityResult acts on.
                startActivityForResult(new Intent(this, InventoryBillScanDetailActivity.class), 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Passes success up to whichever screen started this one, then closes.
                    setResult(RESULT_OK, new Intent());
                    finish();
                    break;
            }
        }

    }

    @Override
    protected void getScanResult(String qrcode) {
        // Shows the scanned number and reloads with the same query arguments as init.
        et_bill.setText(qrcode);
        billDownLoad("0", qrcode, null, 1, 1);
    }

    class BillAdapter extends BaseQuickAdapter<BillDetailBean, BaseViewHolder> {


        public BillAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, BillDetailBean item, int position) {
            helper.setText(R.id.tv_pro_name, item.getProductName());
            helper.setText(R.id.tv_pro_code, item.getProductCode());
            helper.setText(R.id.tv_pro_batch, item.getBatch());
            // The total is followed by the unit name after a space.
            helper.setText(R.id.tv_pro_num, item.getTotalNum() + " " + item.getProductUnitName());
            LinearLayout layoutConfirm = helper.getView(R.id.layout_confirm);
            // The confirm controls are hidden on every row of this screen.
            layoutConfirm.setVisibility(View.GONE);
        }
    }

    public void billDownLoad(String type, String billNo, String state, int pageIndex, int pageCount) {
        addDisposable(MainDataManager.getInstance(mDataManager).inventoryBillDownLoad(new ErrorDisposableObserver<BillDownLoadData>() {
            @Override
            public void onNext(BillDownLoadData billDownLoadData) {
                // A null or empty reply clears the list and hides the summary. INVISIBLE keeps the
                // summary's space in the layout.
                if (billDownLoadData.getData() == null || billDownLoadData.getData().size() == 0) {
                    layout_bill_summarily.setVisibility(View.INVISIBLE);
                    billAdapter.setNewData(new ArrayList<BillDetailBean>());
                    showShortToast("单据不存在");
                } else {
                    dealReponse(billDownLoadData);
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
                // The progress dialog opens when the request starts and closes in onComplete.
                showProgressDialog();
            }

            @Override
            public void onComplete() {
                hiddenProgressDialog();
            }
        }, type, billNo, state, pageIndex, pageCount));
    }

    private void dealReponse(BillDownLoadData billDownLoadData) {
        // Only the first bill of the reply is used. Storing it in the shared bean is what later
        // sends it to the scan screen.
        eventBusBean.setObject(billDownLoadData.getData().get(0));
        layout_bill_summarily.setVisibility(View.VISIBLE);
        billAdapter.setNewData(billDownLoadData.getData().get(0).getDetailList());
        tv_bill_code.setText("单据号： " + billDownLoadData.getData().get(0).getBillCode());
        tv_bill_date.setText("日期： " + billDownLoadData.getData().get(0).getCreateTime());
        // Sums totalNum over the detail lines; lines of 3 and 5 give "数量共计： 8".
        int totalQuantity = 0;
        for (BillDetailBean bean : billDownLoadData.getData().get(0).getDetailList()) {
            totalQuantity += bean.getTotalNum();
        }
        tv_bill_quantity.setText("数量共计： " + totalQuantity);
        // The scan count comes from DataUtils, keyed by the bill's type as text, its id and the
        // current user. It is shown above its label on a second line.
        int scanSum = DataUtils.getScanTotalCount(mDataManager, billDownLoadData.getData().get(0).getBillType() + "", billDownLoadData.getData().get(0).getId(), mDataManager.getUsername());
        tv_scan_count.setText(scanSum + "\n" + "已扫数量");
    }
}
