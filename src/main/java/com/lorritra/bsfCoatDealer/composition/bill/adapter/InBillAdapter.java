/*
 * Fills one row of the bill list from a BillDownLoadData entry: its bill code, the sum of its
 * detail lines' planned quantities, and a colored stock-in state label with the matching time.
 */
package com.lorritra.bsfCoatDealer.composition.bill.adapter;

import android.widget.TextView;

import com.lorritra.bsfCoatDealer.R;
import com.lorritra.bsfCoatDealer.entities.BillDownLoadData;
import com.lorritra.common.base.baseadapter.BaseQuickAdapter;
import com.lorritra.common.base.baseadapter.BaseViewHolder;
import com.lorritra.common.model.Entity.BillDetailBean;

public class InBillAdapter extends BaseQuickAdapter<BillDownLoadData.DataBean, BaseViewHolder> {


    public InBillAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillDownLoadData.DataBean item, int pos) {
        helper.setText(R.id.tv_bill_code, item.getBillCode());
        TextView state = helper.getView(R.id.tv_state);
        // Sums planQuantity over every detail line. An empty list gives 0; plans of 2 and 4 show
        // "6".
        int total = 0;
        for (BillDetailBean bean : item.getDetailResults()) {
            total += bean.getPlanQuantity();
        }
        helper.setText(R.id.tv_pro_num, total + "");
        // Only isConfirm 0 shows the not-yet-stocked label in green with the audit time. Any other
        // value shows the stocked label with the update time.
        if (item.getIsConfirm() == 0) {
            //状态
            state.setText("未入库");
            state.setTextColor(mContext.getResources().getColor(R.color.color_green));
            helper.setText(R.id.tv_inventory_time, item.getAduitTime());
        } else {
            state.setText("已入库");
            state.setTextColor(mContext.getResources().getColor(R.color.color_select_color));
            helper.setText(R.id.tv_inventory_time, item.getUpdateTime());
        }
    }
}
