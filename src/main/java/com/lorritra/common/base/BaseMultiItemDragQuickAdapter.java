package com.lorritra.common.base;

import android.util.SparseIntArray;

import com.lorritra.common.base.baseadapter.BaseItemDraggableAdapter;
import com.lorritra.common.base.baseadapter.BaseViewHolder;
import com.lorritra.common.base.baseadapter.entity.MultiItemEntity;

import java.util.List;

/**
 * Draggable adapter whose rows take the layout registered for their item's type.
 */
public abstract class BaseMultiItemDragQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseItemDraggableAdapter<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemDragQuickAdapter(List<T> data) {
        super(data);
    }

    /**
     * Rows whose item returns {@code type} from getItemType use {@code layoutResId}.
     */
    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    protected int getLayoutId(int viewType) {
        return layouts.get(viewType);
    }
}
