/*
 * Single-layout adapter for the home grid. Each tile shows its name and icon, plus a count badge
 * when the pending count is non-empty and not "0".
 */
package com.lorritra.bsfCoatDealer.composition.main.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorritra.bsfCoatDealer.R;
import com.lorritra.bsfCoatDealer.entities.MenuBean;
import com.lorritra.common.base.baseadapter.BaseQuickAdapter;
import com.lorritra.common.base.baseadapter.BaseViewHolder;

public class MenuAdapter extends BaseQuickAdapter<MenuBean, BaseViewHolder> {
    public MenuAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuBean item, int position) {
        helper.setText(R.id.tv_menu, item.getName());
        ImageView imageView = helper.getView(R.id.iv_menu);
        imageView.setImageResource(item.getMenu());
        TextView countView = helper.getView(R.id.tv_count);
        // Hidden for null, "" or exactly "0". "3" shows, and so does "00", since only the exact
        // string "0" is hidden.
        if (TextUtils.isEmpty(item.getNoHandlerCount()) || "0".equals(item.getNoHandlerCount())) {
            countView.setVisibility(View.GONE);
        } else {
            countView.setVisibility(View.VISIBLE);
            countView.setText(item.getNoHandlerCount());
        }
    }
}
