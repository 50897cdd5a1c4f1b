/*
 * Loads one inbound bill from the server, shows its number, date, planned total and the current
 * user's scan count, and lists its lines; from here the user can open the per-item scan screen. A
 * bill number arrives through getEventBean: the bill-scan icon posts EVENTID_SCAN_BILL and opens
 * the camera, and the EVENTID_SCAN_BACK event that follows hands its message to getScanResult,
 * which calls billDownLoad. A non-empty result goes to dealReponse, which stores the first bill on
 * the shared eventBusBean, rebuilds the list and switches between the confirmed and unconfirmed
 * layouts. The ID-code button posts that eventBusBean sticky before opening
 * BillScanDetailActivity, and an OK result from it closes this screen with OK as well.
 */
package com.lorritra.bsfCoatDealer.composition.bill;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

import org.greenrobot.eventbus.EventBus;

/**
 * 产品入库
 */
public class BillDetailActivity extends BaseResultActivity {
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
    @BindView(R.id.layout_bill_summarily)
    LinearLayout layout_bill_summarily;
    @BindView(R.id.layout_buttom)
    LinearLayout layout_buttom;
    @BindView(R.id.layout_scan_count)
    LinearLayout layout_scan_count;
    @BindView(R.id.tv_scan_count)
    TextView tv_scan_count;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_remark_type)
    TextView tv_remark_type;
    /**
     * Null until the first successful load. Each load replaces it with a new adapter, and the
     * ID-code button checks it to decide whether a bill is shown.
     */
    BillAdapter billAdapter;
    /**
     * Last bill number received in an EVENTID_SCAN_BACK message. It is stored whether or not that
     * message leads to a load.
     */
    String billNo;
    /**
     * True between this screen's own bill scan request (event 22) and its reply (event 21); the
     * record screen's scan replies with event 21 as well.
     */
    boolean scanBill;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_detail);
        unbinder = ButterKnife.bind(this);
        init();
    }

    /**
     * Runs for each EventBean the base class delivers. The flag is tested below before it is
     * overwritten at the end, because the same call that answers a scan also clears the flag.
     */
    @Override
    protected void getEventBean(EventBean eventBean) {
        // Only event 21 carries the bill number; the reply to this screen's bill scan loads it.
        if (eventBean.getId() == Constant.EVENTID_SCAN_BACK) {
            billNo = eventBean.getMsg();
            if (scanBill) getScanResult(billNo);
        }
        // Any event other than EVENTID_SCAN_BILL clears the flag, so a scan reply loads a bill
        // only when the event just before it was this screen's scan request. Example:
        // EVENTID_SCAN_BILL arrives, then EVENTID_SCAN_BACK with a message; that bill loads and
        // the flag goes back to false.
        scanBill = eventBean.getId() == Constant.EVENTID_SCAN_BILL;
    }

    /**
     * Sets up the list. A bill is loaded here only if billNo already holds text when onCreate
     * reaches this call; otherwise the screen waits for a scan.
     */
    private void init() {
        tv_title.setText("产品入库");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (!TextUtils.isEmpty(billNo)) {
            et_bill.setText(billNo);
            billDownLoad(billNo, "1");
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_scan_bill, R.id.tv_scan_idcode})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_scan_bill://扫描单据号
                // Scan type "1" and EVENTID_SCAN_BILL are set on the shared bean before it is
                // posted, so getEventBean can arm scanBill before the camera screen answers.
                eventBusBean.setScanType("1");
                eventBusBean.setId(Constant.EVENTID_SCAN_BILL);
                postEventBus(eventBusBean);
                startActivity(new Intent(BillDetailActivity.this, NewCaptureActivity.class));
                break;
            case R.id.tv_scan_idcode://扫码
                // Refuses to open the scan screen until a load has built an adapter with at least
                // one line.
                if (billAdapter == null || billAdapter.getItemCount() == 0) {
                    showShortToast("单据不存在");
                    return;
                }
                // Posted sticky so BillScanDetailActivity can read it after it starts. The bean
                // still carries the bill object that dealReponse stored on it.
                eventBusBean.setId(Constant.EVENTID_IN_BILL_DETAIL);
                EventBus.getDefault().postSticky(eventBusBean);
                startActivityForResult(
                        new Intent(BillDetailActivity.this, BillScanDetailActivity.class), 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes only from the ID-code button. An OK result there is passed on to
        // this screen's caller with an empty Intent, and this screen closes; any other result
        // leaves it open.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * Shows the scanned code in the input field and loads that bill starting from page "1".
     */
    @Override
    protected void getScanResult(String qrcode) {
        et_bill.setText(qrcode);
        billDownLoad(qrcode, "1");
    }

    /**
     * Requests the bill for qrcode and page. The progress dialog opens in onStart and closes in
     * onComplete, and the subscription is added to the activity's disposables.
     */
    public void billDownLoad(String qrcode, String page) {
        addDisposable(MainDataManager.getInstance(mDataManager).billDownLoad(new ErrorDisposableObserver<BillDownLoadData>() {
            @Override
            public void onNext(BillDownLoadData billDownLoadData) {
                // A null or empty data list hides the summary block and shows a toast. The list
                // and billAdapter from any earlier load stay as they were.
                if (billDownLoadData.getData() == null || billDownLoadData.getData().size() == 0) {
                    layout_bill_summarily.setVisibility(View.INVISIBLE);
                    showShortToast("单据不存在");
                } else {
                    dealReponse(billDownLoadData);
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onComplete() {
                hiddenProgressDialog();
            }
        }, qrcode, page, 1, 1));
    }

    /**
     * Reads only the first entry of data; the caller has already checked that it exists.
     */
    private void dealReponse(BillDownLoadData billDownLoadData) {
        // Stored here so the ID-code button can post this bill to the scan screen.
        eventBusBean.setObject(billDownLoadData.getData().get(0));
        layout_bill_summarily.setVisibility(View.VISIBLE);
        tv_bill_code.setText("单据号： " + billDownLoadData.getData().get(0).getBillCode());
        tv_bill_date.setText("日期： " + billDownLoadData.getData().get(0).getCreateTime());
        // Sums planQuantity over every detail line: lines planned at 3 and 5 give a total of 8.
        int quantity = 0;
        for (BillDetailBean billResults : billDownLoadData.getData().get(0).getDetailResults()) {
            quantity += billResults.getPlanQuantity();
        }
        tv_bill_quantity.setText("数量共计： " + quantity);
        // The count is looked up by this bill's id under OPERATE_IN and the logged-in username.
        // The newline puts the number above its label.
        int count = DataUtils.getScanTotalCount(mDataManager, Constant.OPERATE_IN, billDownLoadData.getData().get(0).getId(), mDataManager.getUsername());
        tv_scan_count.setText(count + "\n已扫数量");
        // Any non-zero isConfirm counts as confirmed. The scan controls and the count are hidden
        // and the remark lines are shown, with a null or empty remark or remark name shown as
        // empty.
        if (billDownLoadData.getData().get(0).getIsConfirm() != 0) {
            layout_buttom.setVisibility(View.GONE);
            layout_scan_count.setVisibility(View.GONE);
            tv_remark.setVisibility(View.VISIBLE);
            tv_remark_type.setVisibility(View.VISIBLE);
            String remarkType = TextUtils.isEmpty(billDownLoadData.getData().get(0).getRemarkName()) ? "" : billDownLoadData.getData().get(0).getRemarkName();
            String remark = TextUtils.isEmpty(billDownLoadData.getData().get(0).getRemark()) ? "" : billDownLoadData.getData().get(0).getRemark();
            tv_remark_type.setText("手输原因： " + remarkType);
            tv_remark.setText("备注： " + remark);
        } else {
            // A bill loaded after a confirmed one gets the scan controls back and no remark.
            layout_buttom.setVisibility(View.VISIBLE);
            layout_scan_count.setVisibility(View.VISIBLE);
            tv_remark.setVisibility(View.GONE);
            tv_remark_type.setVisibility(View.GONE);
        }

        // A new adapter is made for each load because isConfirm is fixed in its constructor.
        billAdapter = new BillAdapter(R.layout.item_bill_detail, billDownLoadData.getData().get(0).getIsConfirm());
        recyclerView.setAdapter(billAdapter);
        billAdapter.setNewData(billDownLoadData.getData().get(0).getDetailResults());
    }

    /**
     * Binds one bill line per row. isConfirm decides for the whole list whether the
     * confirmed-quantity row is shown.
     */
    class BillAdapter extends BaseQuickAdapter<BillDetailBean, BaseViewHolder> {
        int isConfirm;

        public BillAdapter(int layoutResId, int isConfirm) {
            super(layoutResId);
            this.isConfirm = isConfirm;
        }

        @Override
        protected void convert(BaseViewHolder helper, BillDetailBean item, int position) {
            helper.setText(R.id.tv_pro_name, item.getProductName());
            helper.setText(R.id.tv_pro_code, item.getProductCode());
            helper.setText(R.id.tv_pro_batch, item.getPlanBatch());
            LinearLayout layout_confirm = helper.getView(R.id.layout_confirm);
            TextView tv_confirm_num = helper.getView(R.id.tv_confirm_num);
            helper.setText(R.id.tv_pro_num, item.getPlanQuantity() + " " + item.getProductUnitName());
            // The confirmed quantity appears only for confirmed bills and uses the same unit name
            // as the planned quantity.
            if (isConfirm != 0) {
                tv_confirm_num.setText(item.getConfirmQuantity() + " " + item.getProductUnitName());
                layout_confirm.setVisibility(View.VISIBLE);
            } else {
                layout_confirm.setVisibility(View.GONE);
            }
        }
    }
}
