/*
 * Connects ItemTouchHelper's drag lifecycle to the draggable adapter. onSelectedChanged records
 * the row that was picked up and reports the start, onMoved reports each swap, and clearView
 * reports the end only for the recorded row. mDragging is the state shared between start and end,
 * so each started drag gets one end event. The swipe flags are zero, so ItemTouchHelper offers no
 * swipe gesture here.
 */
package com.lorritra.common.base.baseadapter.callback;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.lorritra.common.base.baseadapter.BaseItemDraggableAdapter;

/**
 * ItemTouchHelper callback that passes drags to a {@link BaseItemDraggableAdapter}.
 * Rows of one view type can trade places; rows are not swiped.
 */
public class ItemDragAndSwipeCallback extends ItemTouchHelper.Callback {

    private final BaseItemDraggableAdapter mAdapter;
    /**
     * Non-null only between a drag start and its matching clearView.
     */
    private RecyclerView.ViewHolder mDragging;

    public ItemDragAndSwipeCallback(BaseItemDraggableAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // With a toggle view the adapter starts the drag from that view.
        return mAdapter.isItemDraggable() && !mAdapter.hasToggleView();
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // All four directions, so rows can trade places in a grid as well as in a list.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Only a true result makes ItemTouchHelper call onMoved. A row of another view type
        // refuses the swap, so no move is reported for it.
        return source.getItemViewType() == target.getItemViewType();
    }

    @Override
    public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder source, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {
        super.onMoved(recyclerView, source, fromPos, target, toPos, x, y);
        mAdapter.onItemDragMoving(source, target);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The view holder is null when the state drops back to idle, so only a real drag start is
        // recorded.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            mDragging = viewHolder;
            mAdapter.onItemDragStart(viewHolder);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // clearView runs for any row that ItemTouchHelper releases. The identity check ties the
        // end event to the start that was recorded.
        if (viewHolder == mDragging) {
            mDragging = null;
            mAdapter.onItemDragEnd(viewHolder);
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
