package com.lorritra.common.base.baseadapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter with one row per item of {@link #mData}: subclasses fill a row in
 * {@link #convert}. getItemCount() is the number of data rows only. The empty view and the
 * load-more indicator are not rows: the adapter draws them on the RecyclerView it is attached to.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    protected Context mContext;
    private final int mLayoutResId;
    protected List<T> mData;

    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    private RequestLoadMoreListener mRequestLoadMoreListener;
    private boolean mLoadMoreEnable = false;
    /**
     * true from the load-more request until loadMoreComplete (or new data).
     */
    private boolean mLoading = false;

    private View mEmptyView;
    private SpanSizeLookup mSpanSizeLookup;
    private RecyclerView mRecyclerView;

    private final RecyclerView.ItemDecoration mStateDecoration = new StateDecoration();
    private final RecyclerView.OnScrollListener mLoadMoreScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // The user moved towards the end and the last row is laid out.
            if ((dy > 0 || dx > 0) && getItemCount() > 0
                    && recyclerView.findViewHolderForAdapterPosition(getItemCount() - 1) != null) {
                autoLoadMore();
            }
        }
    };

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    /**
     * Fills the row of {@code item}; {@code position} is its index in the data.
     */
    protected abstract void convert(K helper, T item, int position);

    /**
     * Shows the given list, kept by reference (changes the caller makes to it show after
     * notifyDataSetChanged). A pending load more is over.
     */
    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        mLoading = false;
        notifyDataSetChanged();
    }

    /**
     * Appends the items to the data list.
     */
    public void addData(Collection<? extends T> newData) {
        int start = mData.size();
        mData.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
    }

    public T getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    /**
     * The number of data rows (empty view and load-more indicator not counted).
     */
    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Shown over the list while it has no data rows.
     */
    public void setEmptyView(View emptyView) {
        this.mEmptyView = emptyView;
        invalidateList();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.mOnItemChildClickListener = listener;
    }

    OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    /**
     * The listener is asked for the next page when the user reaches the last row, while load more
     * is enabled and no request is pending. Setting it enables load more.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        this.mRequestLoadMoreListener = listener;
        this.mLoadMoreEnable = true;
        this.mLoading = false;
    }

    public void setEnableLoadMore(boolean enable) {
        this.mLoadMoreEnable = enable;
        if (!enable) {
            mLoading = false;
        }
        invalidateList();
    }

    /**
     * The requested page has arrived; the next request comes when the user reaches the end again.
     */
    public void loadMoreComplete() {
        mLoading = false;
        invalidateList();
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        this.mSpanSizeLookup = spanSizeLookup;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
        return createBaseViewHolder(view);
    }

    void dispatchItemClick(BaseViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
            mOnItemClickListener.onItemClick(this, holder.itemView, position);
        }
    }

    boolean dispatchItemLongClick(BaseViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (mOnItemLongClickListener != null && position != RecyclerView.NO_POSITION) {
            return mOnItemLongClickListener.onItemLongClick(this, holder.itemView, position);
        }
        return false;
    }

    @Override
    public void onBindViewHolder(final K holder, int position) {
        holder.setAdapter(this);
        holder.clearChildClickListeners();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchItemClick(holder);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return dispatchItemLongClick(holder);
            }
        });
        convert(holder, mData.get(position), position);
        if (position == getItemCount() - 1) {
            autoLoadMore();
        }
    }

    /**
     * Layout of the rows of the given view type.
     */
    protected int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    @SuppressWarnings("unchecked")
    private K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        mContext = recyclerView.getContext();
        recyclerView.addItemDecoration(mStateDecoration);
        recyclerView.addOnScrollListener(mLoadMoreScrollListener);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (mSpanSizeLookup != null) {
                        return mSpanSizeLookup.getSpanSize(gridManager, position);
                    }
                    return 1;
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeItemDecoration(mStateDecoration);
        recyclerView.removeOnScrollListener(mLoadMoreScrollListener);
        if (mRecyclerView == recyclerView) {
            mRecyclerView = null;
        }
    }

    /**
     * Asks the listener for the next page, once until loadMoreComplete or new data.
     */
    private void autoLoadMore() {
        if (!mLoadMoreEnable || mLoading || mRequestLoadMoreListener == null || mData.isEmpty()) {
            return;
        }
        mLoading = true;
        invalidateList();
        if (mRecyclerView != null) {
            // Not from inside the RecyclerView's layout pass.
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (mRequestLoadMoreListener != null) {
                        mRequestLoadMoreListener.onLoadMoreRequested();
                    }
                }
            });
        } else {
            mRequestLoadMoreListener.onLoadMoreRequested();
        }
    }

    private void invalidateList() {
        if (mRecyclerView != null) {
            mRecyclerView.invalidate();
        }
    }

    /**
     * Draws the empty view while there are no rows, and a loading line at the bottom while a
     * load-more request is pending.
     */
    private class StateDecoration extends RecyclerView.ItemDecoration {
        private Paint loadingPaint;

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            if (mEmptyView == null || !mData.isEmpty()) {
                return;
            }
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            int height = parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom();
            if (width <= 0 || height <= 0) {
                return;
            }
            if (mEmptyView.getWidth() != width || mEmptyView.getHeight() != height || mEmptyView.isLayoutRequested()) {
                mEmptyView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
                mEmptyView.layout(0, 0, width, height);
            }
            int save = c.save();
            c.translate(parent.getPaddingLeft(), parent.getPaddingTop());
            mEmptyView.draw(c);
            c.restoreToCount(save);
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            if (!mLoading || mData.isEmpty()) {
                return;
            }
            if (loadingPaint == null) {
                loadingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                loadingPaint.setTextAlign(Paint.Align.CENTER);
                loadingPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                        parent.getResources().getDisplayMetrics()));
            }
            float barHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                    parent.getResources().getDisplayMetrics());
            float bottom = parent.getHeight() - parent.getPaddingBottom();
            loadingPaint.setColor(0xEEFFFFFF);
            c.drawRect(parent.getPaddingLeft(), bottom - barHeight, parent.getWidth() - parent.getPaddingRight(), bottom, loadingPaint);
            loadingPaint.setColor(Color.GRAY);
            float textY = bottom - barHeight / 2 - (loadingPaint.descent() + loadingPaint.ascent()) / 2;
            c.drawText("正在加载...", parent.getWidth() / 2f, textY, loadingPaint);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface SpanSizeLookup {
        int getSpanSize(GridLayoutManager gridLayoutManager, int position);
    }
}
