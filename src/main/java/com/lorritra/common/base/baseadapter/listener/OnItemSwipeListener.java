package com.lorritra.common.base.baseadapter.listener;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;

/**
 * Swipe-to-delete events of a {@link com.lorritra.common.base.baseadapter.BaseItemDraggableAdapter}.
 * Positions are data positions.
 */
public interface OnItemSwipeListener {
    void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos);

    /**
     * The swipe gesture is over (the row went back, or was removed after onItemSwiped).
     */
    void clearView(RecyclerView.ViewHolder viewHolder, int pos);

    /**
     * The row was swiped away; the adapter removes its item right after this call.
     */
    void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);
}
