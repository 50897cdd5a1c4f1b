/*
 * Fills one bill row of a list from a BillDownLoadData.DataBean: the bill code, the sums of line
 * totals and actual quantities over its detail list, and a status block chosen by the confirm
 * flag. The sums are recomputed on every bind, then the flag picks the label, color and time and
 * decides whether the counted total shows. setVisibility is a separate helper that collapses or
 * restores any view passed to it.
 */
package com.lorritra.bsfCoatDealer.composition.inventory.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorritra.bsfCoatDealer.R;
import com.lorritra.bsfCoatDealer.entities.BillDownLoadData;
import com.lorritra.common.base.baseadapter.BaseQuickAdapter;
import com.lorritra.common.base.baseadapter.BaseViewHolder;
import com.lorritra.common.model.Entity.BillDetailBean;

public class BillAdapter extends BaseQuickAdapter<BillDownLoadData.DataBean, BaseViewHolder> {

    public BillAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillDownLoadData.DataBean item, int position) {
        helper.setText(R.id.tv_bill_code, item.getBillCode());
        LinearLayout layout_inventory_num = helper.getView(R.id.layout_inventory_num);
        TextView tvState = helper.getView(R.id.tv_state);
        int totalNum = 0;
        int actQuantity = 0;
        // The detail list must not be null, as the loop dereferences it; an empty list shows 0.
        // Each actual quantity is cast to int before adding, so fractions drop per line: 2.7 and
        // 1.6 give 3, not 4.
        for (BillDetailBean detailBean : item.getDetailList()) {
            totalNum = totalNum + detailBean.getTotalNum();
            actQuantity = actQuantity + (int) detailBean.getActQuantity();
        }
        helper.setText(R.id.tv_pro_num, totalNum+"");
        // Only 0 counts as not yet stocktaken; every other value takes the counted branch, which
        // shows the update time instead of the audit time and reveals the counted total.
        if (item.getIsConfirm() == 0) {
            tvState.setText("未盘点");
            tvState.setTextColor(mContext.getResources().getColor(R.color.color_green));
            helper.setText(R.id.tv_inventory_time, item.getAduitTime());
            layout_inventory_num.setVisibility(View.GONE);
        } else {
            tvState.setText("已盘点");
            tvState.setTextColor(mContext.getResources().getColor(R.color.color_select_color));
            helper.setText(R.id.tv_inventory_time, item.getUpdateTime());
            helper.setText(R.id.tv_inventory_num, actQuantity+"");
            layout_inventory_num.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 设置View的可见
     */
    public void setVisibility(boolean isShow, View view) {
        RecyclerView.LayoutParams param = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);

        if (isShow) {
            param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            param.width = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setVisibility(View.VISIBLE);
        } else {
            // Zero size as well as GONE keeps the collapsed item from taking space; the new params
            // replace any the view had, margins included.
            param.height = 0;
            param.width = 0;
            view.setVisibility(View.GONE);
        }
        view.setLayoutParams(param);
    }
}
