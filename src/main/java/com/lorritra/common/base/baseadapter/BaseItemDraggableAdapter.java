/*
 * Adds drag-to-reorder to the quick adapter. enableDragItem stores the ItemTouchHelper and the
 * toggle view id. Each onBindViewHolder then hangs long-click, touch and click listeners on that
 * view of the row, which either start a drag through the helper or fall back to the base class's
 * item click handling. The drag callbacks reorder mData in place, notify the RecyclerView and pass
 * each step, with its positions, to the OnItemDragListener.
 */
package com.lorritra.common.base.baseadapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;

import com.lorritra.common.base.baseadapter.listener.OnItemDragListener;
import com.lorritra.common.base.baseadapter.listener.OnItemSwipeListener;

import java.util.Collections;
import java.util.List;

/**
 * Adapter whose rows can be reordered by drag, driven by an ItemTouchHelper built on
 * {@link com.lorritra.common.base.baseadapter.callback.ItemDragAndSwipeCallback}.
 * Drag works between enableDragItem and disableDragItem, started from the toggle view of a row.
 */
public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    /**
     * 0 means no toggle view has been set; until enableDragItem sets one, onBindViewHolder wires
     * no drag listeners.
     */
    private static final int NO_TOGGLE_VIEW = 0;

    protected int mToggleViewId = NO_TOGGLE_VIEW;
    protected ItemTouchHelper mItemTouchHelper;
    /**
     * The listeners read this flag when an event arrives, so enabling or disabling drag needs no
     * rebinding of rows.
     */
    protected boolean itemDragEnabled = false;
    protected boolean mDragOnLongPress = true;
    protected OnItemDragListener mOnItemDragListener;
    protected OnItemSwipeListener mOnItemSwipeListener;

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public BaseItemDraggableAdapter(List<T> data) {
        super(data);
    }

    @Override
    public void onBindViewHolder(final K holder, int position) {
        super.onBindViewHolder(holder, position);
        // Only enableDragItem sets both of these; until then rows keep just the click handlers
        // from the base class.
        if (mItemTouchHelper == null || mToggleViewId == NO_TOGGLE_VIEW) {
            return;
        }
        View toggleView = holder.getView(mToggleViewId);
        // A row whose layout lacks the toggle view gets no drag handling.
        if (toggleView == null) {
            return;
        }
        // While drag is off the toggle view acts as the row itself.
        toggleView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // In long-press mode a long press starts the drag and consumes the event;
                // otherwise it goes on to the normal item long-click listener.
                if (itemDragEnabled && mDragOnLongPress) {
                    mItemTouchHelper.startDrag(holder);
                    return true;
                }
                return dispatchItemLongClick(holder);
            }
        });
        toggleView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // In touch mode the drag starts on the first finger down; returning false in every
                // other case lets clicks and long presses through.
                if (itemDragEnabled && !mDragOnLongPress && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    mItemTouchHelper.startDrag(holder);
                    return true;
                }
                return false;
            }
        });
        // When the toggle view is the itemView, the base class's click listener is already on it.
        if (toggleView != holder.itemView) {
            toggleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dispatchItemClick(holder);
                }
            });
        }
    }

    /**
     * Rows can be dragged from their {@code toggleViewId} view: by a long press if
     * {@code dragOnLongPress}, else as soon as it is touched.
     */
    public void enableDragItem(ItemTouchHelper itemTouchHelper, int toggleViewId, boolean dragOnLongPress) {
        // Listeners are hung at bind time, so rows bound before this call get them only once they
        // are bound again.
        itemDragEnabled = true;
        mItemTouchHelper = itemTouchHelper;
        mToggleViewId = toggleViewId;
        mDragOnLongPress = dragOnLongPress;
    }

    public void disableDragItem() {
        // Keeps the helper and toggle id, so the listeners stay attached and only stop starting
        // drags.
        itemDragEnabled = false;
    }

    public boolean isItemDraggable() {
        return itemDragEnabled;
    }

    public boolean hasToggleView() {
        return mToggleViewId != NO_TOGGLE_VIEW;
    }

    public void setOnItemDragListener(OnItemDragListener onItemDragListener) {
        mOnItemDragListener = onItemDragListener;
    }

    public void setOnItemSwipeListener(OnItemSwipeListener onItemSwipeListener) {
        mOnItemSwipeListener = onItemSwipeListener;
    }

    public void onItemDragStart(RecyclerView.ViewHolder viewHolder) {
        if (mOnItemDragListener != null) {
            mOnItemDragListener.onItemDragStart(viewHolder, viewHolder.getAdapterPosition());
        }
    }

    /**
     * Moves the source item to the target's place in the data, shifting the items between.
     */
    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Moving from 1 to 3 in [A,B,C,D] swaps (1,2) then (2,3), giving [A,C,D,B]: B lands at 3
        // and C and D shift up one, as notifyItemMoved(1,3) shows.
        int from = source.getAdapterPosition();
        int to = target.getAdapterPosition();
        // An out-of-range position, such as NO_POSITION (-1), skips the move, but the listener is
        // still told those positions.
        if (inRange(from) && inRange(to)) {
            if (from < to) {
                for (int i = from; i < to; i++) {
                    Collections.swap(mData, i, i + 1);
                }
            } else {
                for (int i = from; i > to; i--) {
                    Collections.swap(mData, i, i - 1);
                }
            }
            notifyItemMoved(from, to);
        }
        if (mOnItemDragListener != null) {
            mOnItemDragListener.onItemDragMoving(source, from, target, to);
        }
    }

    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder) {
        if (mOnItemDragListener != null) {
            mOnItemDragListener.onItemDragEnd(viewHolder, viewHolder.getAdapterPosition());
        }
    }

    private boolean inRange(int position) {
        return position >= 0 && position < mData.size();
    }
}
