package com.lorritra.common.base.baseadapter.listener;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;

/**
 * Swipe events of a row; {@link com.lorritra.common.base.baseadapter.BaseItemDraggableAdapter}
 * keeps the listener but does not swipe rows. Positions are data positions.
 */
public interface OnItemSwipeListener {
    void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos);

    void clearView(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);
}
