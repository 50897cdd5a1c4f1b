/*
 * Fills each shop list row with the entry's company name and address, and registers the row's
 * detail icon as a clickable child view.
 */
package com.lorritra.bsfCoatDealer.composition.prevent.adapter;

import com.lorritra.bsfCoatDealer.R;
import com.lorritra.bsfCoatDealer.entities.ShopListData;
import com.lorritra.common.base.baseadapter.BaseQuickAdapter;
import com.lorritra.common.base.baseadapter.BaseViewHolder;

public class ShopListAdapter extends BaseQuickAdapter<ShopListData.DataBean, BaseViewHolder> {

    /**
     * The layout passed in must contain the three views that convert looks up by id.
     */
    public ShopListAdapter(int layoutResId) {

        super(layoutResId);
    }
    @Override
    protected void convert(BaseViewHolder helper, ShopListData.DataBean item,int position) {

        //设置文字
        helper.setText(R.id.tv_shop_name,item.getCompanyName());
        helper.setText(R.id.tv_shop_address,item.getAddress());

        //设置点击事件
        helper.addOnClickListener(R.id.iv_detail);

    }
}
