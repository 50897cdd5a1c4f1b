/*
 * Grid adapter for the "more" menu. Title rows span the full width and menu items take one cell,
 * with a state badge that shows only in edit mode. Item type 1 uses the title layout and type 2
 * the menu layout; MenuBean decides which type an item has. Dragging lets two items swap only when
 * both are in state 0.
 */
package com.lorritra.bsfCoatDealer.composition.main;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorritra.bsfCoatDealer.R;
import com.lorritra.bsfCoatDealer.entities.MenuBean;
import com.lorritra.common.base.BaseMultiItemDragQuickAdapter;
import com.lorritra.common.base.baseadapter.BaseQuickAdapter;
import com.lorritra.common.base.baseadapter.BaseViewHolder;

import java.util.List;

public class MoreMenuAdapter extends BaseMultiItemDragQuickAdapter<MenuBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup {


    List<MenuBean> data;

    public MoreMenuAdapter(List<MenuBean> data) {
        super(data);
        // Kept as a separate reference; onItemDragMoving indexes this list by adapter position,
        // while getSpanSize reads the base class's mData.
        this.data = data;

        // The adapter is its own span lookup, so getSpanSize below is asked for every position.
        setSpanSizeLookup(this);

        addItemType(1, R.layout.item_more_menu_title);
        addItemType(2, R.layout.item_menu_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuBean item, int position) {
        if (item.isTitle()) {
            bindTitles(helper, item);
        } else {
            bindMenu(helper, item);
        }

    }


    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        // A title takes 4 spans and an item 1. In a 4-span grid, for example, a title fills its
        // row and items follow four per row.
        return mData.get(position).isTitle() ? 4 : 1;
    }

    private void bindTitles(BaseViewHolder helper, MenuBean bean) {
        TextView menuName = helper.getView(R.id.tv_title);
        menuName.setText(bean.getName());
    }

    private void bindMenu(BaseViewHolder helper, MenuBean bean) {
        helper.setText(R.id.tv_menu, bean.getName());
        ImageView imageView = helper.getView(R.id.iv_menu);
        imageView.setImageResource(bean.getMenu());
        ImageView stateView = helper.getView(R.id.iv_state);
        // INVISIBLE rather than GONE keeps the badge's space, so tiles keep the same layout when
        // edit mode toggles.
        if (bean.isEdit()) {
            stateView.setVisibility(View.VISIBLE);
        } else {
            stateView.setVisibility(View.INVISIBLE);
        }
        // State 0 shows the reduce icon, 1 the add icon and 2 the static icon. Any other value
        // leaves whatever image the recycled view last had.
        switch (bean.getStates()) {
            case 0:
                stateView.setImageResource(R.drawable.icon_reduce);
                break;
            case 1://增加状态
                stateView.setImageResource(R.drawable.icon_add);
                break;
            case 2://不加减状态
                stateView.setImageResource(R.drawable.icon_static);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        MenuBean sourceData = data.get(source.getAdapterPosition());
        MenuBean targetData = data.get(target.getAdapterPosition());
        int sourceStates = sourceData.getStates();
        int targetStates = targetData.getStates();

        // only items in the removable state may swap places
        if (sourceStates == 0 && targetStates == 0) {
            super.onItemDragMoving(source, target);
        }
    }
}
