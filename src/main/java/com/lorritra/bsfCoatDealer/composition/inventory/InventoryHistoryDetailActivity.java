/*
 * Shows one inventory bill read-only. The header shows the bill code, time, total quantity,
 * difference type and remark, and a list shows its product lines. The bill arrives through
 * getEventBean, which stores it in dataBean. initWidget, run from onCreate, reads that bean, so it
 * must be set before onCreate reaches initWidget. Each list row shows the expected quantity, the
 * counted quantity and their difference; the back button closes the screen.
 */
package com.lorritra.bsfCoatDealer.composition.inventory;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorritra.bsfCoatDealer.R;
import com.lorritra.bsfCoatDealer.entities.BillDownLoadData;
import com.lorritra.common.base.BaseActivity;
import com.lorritra.common.base.baseadapter.BaseQuickAdapter;
import com.lorritra.common.base.baseadapter.BaseViewHolder;
import com.lorritra.common.model.Entity.BillDetailBean;
import com.lorritra.common.model.Entity.EventBean;

import java.util.List;

/**
 * @description 盘点历史详情
 */
public class InventoryHistoryDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_bill_code)
    TextView tv_bill_code;
    @BindView(R.id.tv_bill_date)
    TextView tv_bill_date;
    @BindView(R.id.tv_bill_quantity)
    TextView tv_bill_quantity;
    @BindView(R.id.tv_remark_type)
    TextView tv_remark_type;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    BillAdapter billAdapter;
    /**
     * Set only by getEventBean; null until then.
     */
    BillDownLoadData.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_history_detail);
        unbinder = ButterKnife.bind(this);
        initWidget();
    }

    private void initWidget() {
        tv_title.setText("盘点详情");
        // A null dataBean makes this line throw, and a null detail list would throw later in
        // getTotalCount.
        List<BillDetailBean> detailBeanList = dataBean.getDetailList();
        tv_bill_code.setText("盘点单号： "+dataBean.getBillCode());
        // An isConfirm of 0 shows the audit time; any other value shows the update time.
        if(dataBean.getIsConfirm()==0){
            tv_bill_date.setText("盘点时间： "+dataBean.getAduitTime());
        }else {
            tv_bill_date.setText("盘点时间： "+dataBean.getUpdateTime());
        }
        tv_bill_quantity.setText("盘点数量： "+getTotalCount(detailBeanList));
        // An empty or null remark type is shown as "无条码".
        String type=TextUtils.isEmpty(dataBean.getRemarkType())?"无条码":dataBean.getRemarkType();
        tv_remark_type.setText("差异类型： "+type);
        tv_remark.setText("备注： "+dataBean.getRemark());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        billAdapter = new BillAdapter(R.layout.item_bill_inventory_scan_detail);
        recyclerView.setAdapter(billAdapter);
        billAdapter.setNewData(detailBeanList);
    }


    @Override
    protected void getEventBean(EventBean eventBean) {
        // The cast is unchecked, so an event carrying another object type throws
        // ClassCastException here.
        dataBean= (BillDownLoadData.DataBean) eventBean.getObject();
    }

    @OnClick({R.id.iv_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Row adapter; convert fills one row from one BillDetailBean.
     */
    class BillAdapter extends BaseQuickAdapter<BillDetailBean, BaseViewHolder> {

        public BillAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, BillDetailBean billDetailBean, int position) {
            helper.setText(R.id.tv_pro_name, billDetailBean.getProductName());
            helper.setText(R.id.tv_pro_code, billDetailBean.getProductCode());
            helper.setText(R.id.tv_pro_batch, billDetailBean.getBatch());
            View viewBline = helper.getView(R.id.view_line);
            helper.addOnClickListener(R.id.layout_scan_count);
            // The difference is counted minus expected, with the counted value cast to int first.
            // For example, counted 12 against expected 10 gives 2, and counted 8 gives -2.
            int result = (int) billDetailBean.getActQuantity() - billDetailBean.getTotalNum();
            helper.setText(R.id.tv_pro_num, billDetailBean.getTotalNum() + " " + billDetailBean.getProductUnitName());
            helper.setText(R.id.tv_inventory_num, billDetailBean.getActQuantity() + "");
            // The divider in each row is always hidden on this screen.
            viewBline.setVisibility(View.GONE);
            helper.setText(R.id.tv_inventory_result, result + "");

        }
    }

    /**
     * 盘点数量
     *
     * @param details
     * @return
     */
    private int getTotalCount(List<BillDetailBean> details) {
        // Sums the expected totalNum over all lines, not the counted quantities; an empty list
        // gives 0.
        int count = 0;
        for (BillDetailBean de : details) {
            count += de.getTotalNum();
        }

        return count;
    }
}
