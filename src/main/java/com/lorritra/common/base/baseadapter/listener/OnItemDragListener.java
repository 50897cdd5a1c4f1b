package com.lorritra.common.base.baseadapter.listener;

import android.support.v7.widget.RecyclerView;

/**
 * Drag-to-reorder events of a {@link com.lorritra.common.base.baseadapter.BaseItemDraggableAdapter}.
 * Positions are data positions.
 */
public interface OnItemDragListener {
    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

    /**
     * The item at {@code from} has just been moved to {@code to}.
     */
    void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    /**
     * The dragged item was dropped at {@code pos}.
     */
    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}
