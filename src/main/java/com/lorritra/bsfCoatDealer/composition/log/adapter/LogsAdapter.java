/*
 * Binds each LogData.DataBean row to one item layout: the creation time, deal status, bill code
 * and bill type name are shown as they are, and the three line counts are each wrapped in a label
 * and a unit suffix.
 */
package com.lorritra.bsfCoatDealer.composition.log.adapter;

import com.lorritra.bsfCoatDealer.R;
import com.lorritra.bsfCoatDealer.entities.LogData;
import com.lorritra.common.base.baseadapter.BaseQuickAdapter;
import com.lorritra.common.base.baseadapter.BaseViewHolder;

public class LogsAdapter extends BaseQuickAdapter<LogData.DataBean, BaseViewHolder> {

    public LogsAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogData.DataBean item, int position) {
        helper.setText(R.id.tv_time, item.getCreationTime());
        helper.setText(R.id.tv_state, item.getDealStatus());
        helper.setText(R.id.tv_code, item.getBillCode());
        helper.setText(R.id.tv_name, item.getBillTypeName());
        // With getDataLines() at 12, the view reads '总计    12条' (total 12 lines); success and fail
        // use the same pattern.
        helper.setText(R.id.tv_total, "总计    " + item.getDataLines() + "条");
        helper.setText(R.id.tv_success, "成功    " + item.getSuccessLines() + "条");
        helper.setText(R.id.tv_fail, "失败    " + item.getErrorLines() + "条");
    }
}
