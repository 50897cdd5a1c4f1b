/*
 * Shows one barcode row with a selection icon that follows the item's isSelect flag.
 */
package com.lorritra.bsfCoatDealer.composition.bill.adapter;

import com.lorritra.bsfCoatDealer.R;
import com.lorritra.common.base.baseadapter.BaseQuickAdapter;
import com.lorritra.common.base.baseadapter.BaseViewHolder;
import com.lorritra.common.model.Entity.IdCodeBean;

public class RecordAdapter extends BaseQuickAdapter<IdCodeBean, BaseViewHolder> {


    public RecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, IdCodeBean item, int pos) {
        helper.setText(R.id.tv_box, item.getBarcode());
        // Both branches register iv_select as a child click target, so taps reach the adapter's
        // child-click listener whether or not the row is selected. Only the icon differs.
        if (item.isSelect()) {
            helper.setImageResource(R.id.iv_select, R.drawable.icon_selected).addOnClickListener(R.id.iv_select);
        } else {
            helper.setImageResource(R.id.iv_select, R.drawable.icon_unselect).addOnClickListener(R.id.iv_select);
        }
    }
}
