/*
 * Moves a header and a content child down together while the user drags down from the top of the
 * content, and hands the gesture back to the children once the drag is pushed back up to zero.
 * dispatchTouchEvent turns finger travel into mPullOffset, setOffset shifts every child by the
 * change in mOffset and tells the UI handlers, and animateOffsetTo eases that same offset to 0 or
 * to the header height after a release or refreshComplete. mRefreshing is set by startRefresh and
 * cleared only by refreshComplete, and no new pull can begin while it is set. onLayout adds
 * mOffset, so a relayout keeps the children where setOffset moved them.
 */
package com.lorritra.common.widget.pulltorefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pull-to-refresh container. Its child from the layout is the content; the header (setHeaderView)
 * sits above it. Dragging down while the content cannot scroll up pulls content and header down;
 * pulled past 1.2 header heights a refresh starts (at once with setPullToRefresh(true), else on
 * release) and the header stays in view until {@link #refreshComplete()}.
 */
public class PtrFrameLayout extends ViewGroup {

    /**
     * Finger travel is divided by this, so a 17 px drag moves the content 10 px.
     */
    private static final float RESISTANCE = 1.7f;
    /**
     * With a 56 dp header at density 3 (168 px), getRefreshOffset gives (int)(168 * 1.2) = 201 px.
     */
    private static final float RATIO_OF_HEADER_TO_REFRESH = 1.2f;
    /**
     * Only used until the header has been measured with a nonzero height.
     */
    private static final int DEFAULT_HEADER_HEIGHT_DP = 56;
    private static final long SCROLL_DURATION = 200;

    private View mHeaderView;
    private PtrHandler mPtrHandler;
    private final List<PtrUIHandler> mUIHandlers = new ArrayList<>();
    private boolean mPullToRefresh = false;
    /**
     * Set by startRefresh and cleared by refreshComplete; it blocks new pulls and makes a release
     * animate to the header height instead of 0.
     */
    private boolean mRefreshing = false;

    private final int mTouchSlop;
    /**
     * True while this view owns the current gesture, so moves skip the children.
     */
    private boolean mPulling = false;
    /**
     * Pull distance is measured from here: the ACTION_DOWN point, or the point where a pull was
     * pushed back to the top.
     */
    private float mDownY;
    /**
     * Updated on every move, owned or not, so the first pulling move adds only its own step and
     * not the whole slop.
     */
    private float mLastY;
    /**
     * How far content and header are moved down, in px.
     */
    private float mPullOffset = 0;
    /**
     * Rounded offset the children are currently shifted by; setOffset shifts by the difference
     * from it, and onLayout adds it.
     */
    private int mOffset = 0;
    /**
     * At most one animation runs; it is cancelled when a new one starts or a pull grabs the
     * header.
     */
    private ValueAnimator mScrollAnimator;

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        mPtrHandler = ptrHandler;
    }

    /**
     * true: the refresh starts as soon as the pull is far enough; false: when it is released there.
     */
    public void setPullToRefresh(boolean pullToRefresh) {
        mPullToRefresh = pullToRefresh;
    }

    /**
     * Null and duplicate handlers are ignored, so each registered handler is told once per change.
     */
    public void addPtrUIHandler(PtrUIHandler handler) {
        if (handler != null && !mUIHandlers.contains(handler)) {
            mUIHandlers.add(handler);
        }
    }

    public void setHeaderView(View header) {
        // A header that already has a parent is not added again, and only children of this layout
        // are measured and placed here.
        if (mHeaderView != null && mHeaderView != header) {
            removeView(mHeaderView);
        }
        mHeaderView = header;
        if (header.getParent() == null) {
            addView(header, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Ends the refresh: the header goes back up. Does nothing while no refresh runs.
     */
    public void refreshComplete() {
        if (!mRefreshing) {
            return;
        }
        mRefreshing = false;
        for (PtrUIHandler handler : mUIHandlers) {
            handler.onUIRefreshComplete(this);
        }
        // While the finger is still down the offset keeps following the drag; the later ACTION_UP
        // animates it to 0 because mRefreshing is now false.
        if (!mPulling) {
            animateOffsetTo(0);
        }
    }

    /**
     * First child that is not the header, whichever order they were added in; null when only the
     * header exists, which makes dispatchTouchEvent pass everything through.
     */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView) {
                return child;
            }
        }
        return null;
    }

    /**
     * Before measurement this gives 56 dp, so the refresh threshold is never 0.
     */
    private int getHeaderHeight() {
        if (mHeaderView != null && mHeaderView.getMeasuredHeight() > 0) {
            return mHeaderView.getMeasuredHeight();
        }
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_HEADER_HEIGHT_DP,
                getResources().getDisplayMetrics());
    }

    private int getRefreshOffset() {
        return (int) (getHeaderHeight() * RATIO_OF_HEADER_TO_REFRESH);
    }

    /**
     * Works at dispatch level, so it sees every event even when a child would consume it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = getContentView();
        if (!isEnabled() || content == null || mPtrHandler == null) {
            return super.dispatchTouchEvent(ev);
        }
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = y;
                mLastY = y;
                mPulling = false;
                // The children still get the down, so taps and scrolls work until a pull is
                // decided.
                super.dispatchTouchEvent(ev);
                // Keep receiving the gesture even if no child takes it.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mPulling) {
                    // A pull starts only on a downward drag past the slop, with the content at its
                    // top and no refresh running.
                    if (!mRefreshing && y - mDownY > mTouchSlop && !content.canScrollVertically(-1)) {
                        mPulling = true;
                        // Grabbing the header mid-animation continues from the mPullOffset the
                        // animation last set.
                        if (mScrollAnimator != null) {
                            mScrollAnimator.cancel();
                        }
                        // The children get a cancel so they drop whatever they began on the down.
                        sendToChildren(ev, MotionEvent.ACTION_CANCEL);
                    } else {
                        mLastY = y;
                        return super.dispatchTouchEvent(ev);
                    }
                }
                float dy = y - mLastY;
                mLastY = y;
                // Clamped at 0: mPullOffset 10 with dy -34 gives max(0, 10 - 20) = 0.
                mPullOffset = Math.max(0, mPullOffset + dy / RESISTANCE);
                setOffset(Math.round(mPullOffset));
                if (mPullOffset == 0 && dy < 0 && !mRefreshing) {
                    // Pushed back to the top: the rest of the gesture scrolls the content.
                    mPulling = false;
                    mDownY = y;
                    // The children were sent a cancel, so a new down restarts their gesture at
                    // this point.
                    sendToChildren(ev, MotionEvent.ACTION_DOWN);
                    return true;
                }
                // In pull-to-refresh mode the refresh begins mid-drag at the threshold, and the
                // header keeps following the finger until release.
                if (mPullToRefresh && !mRefreshing && mOffset >= getRefreshOffset()) {
                    startRefresh();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPulling) {
                    mPulling = false;
                    // With a 201 px threshold, a release at 205 px refreshes and animates to the
                    // 168 px header height; a release at 190 px animates to 0.
                    if (!mRefreshing && mOffset >= getRefreshOffset()) {
                        startRefresh();
                    }
                    animateOffsetTo(mRefreshing ? getHeaderHeight() : 0);
                    return true;
                }
                return super.dispatchTouchEvent(ev);
            default:
                // Other actions, such as a second pointer, are swallowed during a pull.
                if (mPulling) {
                    return true;
                }
                return super.dispatchTouchEvent(ev);
        }
    }

    private void sendToChildren(MotionEvent ev, int action) {
        // A copy is sent, so the event the framework passed in keeps its action; it goes through
        // super so it reaches the children and not this override.
        MotionEvent event = MotionEvent.obtain(ev);
        event.setAction(action);
        super.dispatchTouchEvent(event);
        event.recycle();
    }

    private void startRefresh() {
        mRefreshing = true;
        // UI handlers hear begin before the PtrHandler runs, so they see begin before complete
        // even if the PtrHandler calls refreshComplete at once.
        for (PtrUIHandler handler : mUIHandlers) {
            handler.onUIRefreshBegin(this);
        }
        mPtrHandler.onRefreshBegin(this);
    }

    private void animateOffsetTo(int target) {
        if (mScrollAnimator != null) {
            mScrollAnimator.cancel();
        }
        // Starts from the float mPullOffset and keeps it updated, so a pull that grabs
        // mid-animation starts from the shown position.
        mScrollAnimator = ValueAnimator.ofFloat(mPullOffset, target);
        mScrollAnimator.setDuration(SCROLL_DURATION);
        mScrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPullOffset = (Float) animation.getAnimatedValue();
                setOffset(Math.round(mPullOffset));
            }
        });
        mScrollAnimator.start();
    }

    /**
     * Children are shifted by the difference instead of relaid out; handlers are only told when
     * the rounded offset actually changes.
     */
    private void setOffset(int offset) {
        int delta = offset - mOffset;
        if (delta == 0) {
            return;
        }
        mOffset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetTopAndBottom(delta);
        }
        invalidate();
        for (PtrUIHandler handler : mUIHandlers) {
            handler.onUIPositionChange(this, mOffset, getRefreshOffset());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == mHeaderView) {
                // The header is measured with unspecified height so it takes its own height, and
                // it does not count toward this view's size.
                measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
        }
        setMeasuredDimension(resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            // Header top is moved up by its own height: a 168 px header has top -168 at offset 0,
            // just above the content, and top 0 at offset 168.
            int top = getPaddingTop() + lp.topMargin + mOffset;
            if (child == mHeaderView) {
                top -= child.getMeasuredHeight();
            }
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // onMeasure and onLayout cast every child's params to MarginLayoutParams.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Children added without params fill this view.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}
