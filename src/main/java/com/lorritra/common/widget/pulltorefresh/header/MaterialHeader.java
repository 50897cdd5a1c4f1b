/*
 * Draws a pull indicator centred in the view: nothing while the pull is at zero and no refresh
 * runs, an arc that grows toward the refresh threshold, and a spinning arc during a refresh. The
 * frame's UI callbacks set mPercent and mRefreshing and invalidate, and onDraw reads both fields.
 */
package com.lorritra.common.widget.pulltorefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;

import com.lorritra.common.widget.pulltorefresh.PtrFrameLayout;
import com.lorritra.common.widget.pulltorefresh.PtrUIHandler;

/**
 * Header of a {@link PtrFrameLayout}: a disc whose arc grows with the pull and spins while the
 * refresh runs. Register it both as header view and as UI handler.
 */
public class MaterialHeader extends View implements PtrUIHandler {

    private static final int HEIGHT_DP = 56;
    private static final int RADIUS_DP = 16;
    private static final int ARC_COLOR = 0xFF2196F3;
    /**
     * Milliseconds per full turn of the spinning arc.
     */
    private static final long SPIN_PERIOD = 1000;

    private final Paint mDiscPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcBounds = new RectF();
    private final int mHeight;
    private final float mRadius;
    /**
     * Current offset over the refresh offset; 1 or more means a release here refreshes.
     */
    private float mPercent = 0;
    private boolean mRefreshing = false;

    public MaterialHeader(Context context) {
        super(context);
        mHeight = dp(HEIGHT_DP);
        mRadius = dp(RADIUS_DP);
        mDiscPaint.setColor(Color.WHITE);
        mDiscPaint.setShadowLayer(dp(2), 0, dp(1), 0x40000000);
        mArcPaint.setColor(ARC_COLOR);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(dp(3));
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is 56 dp unless the spec limits it; PtrFrameLayout measures the header
        // unspecified, so it gets the full 56 dp.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(mHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // At offset 0 with no refresh, nothing is drawn at all.
        if (mPercent <= 0 && !mRefreshing) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, mRadius, mDiscPaint);
        float arcRadius = mRadius * 0.6f;
        mArcBounds.set(cx - arcRadius, cy - arcRadius, cx + arcRadius, cy + arcRadius);
        if (mRefreshing) {
            // Angle from uptime: at 12345 ms the period position is 345 ms, giving 124.2 degrees.
            float start = (SystemClock.uptimeMillis() % SPIN_PERIOD) * 360f / SPIN_PERIOD;
            canvas.drawArc(mArcBounds, start, 270, false, mArcPaint);
            // keeps spinning while shown
            postInvalidateOnAnimation();
        } else {
            // Starts at the top and grows to at most 300 degrees: mPercent 0.5 gives 150 degrees.
            canvas.drawArc(mArcBounds, -90, 300 * Math.min(1f, mPercent), false, mArcPaint);
        }
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, int offset, int refreshOffset) {
        // Offset 100 with threshold 201 gives about 0.4975; a threshold of 0 gives 0.
        mPercent = refreshOffset > 0 ? offset / (float) refreshOffset : 0;
        invalidate();
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        mRefreshing = true;
        invalidate();
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        // After this, mPercent still follows the offset as it animates back to 0, so the arc
        // shrinks away.
        mRefreshing = false;
        invalidate();
    }
}
