/*
 * Draws the scan frame over the preview from the rectangle that CameraManager computes for this
 * view's size, so the frame follows the same offset as the camera side. Nothing is drawn until
 * setCameraManager has been called, and drawViewfinder only invalidates the view so onDraw runs
 * again.
 */
package com.google.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.camera.CameraManager;
import com.lorritra.bsfCoatDealer.R;

/**
 * Drawn over the camera preview: darkens everything outside the scan frame and outlines the frame.
 */
public final class ViewfinderView extends View {

    private static final int FRAME_STROKE_WIDTH = 6;

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CameraManager cameraManager;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both colours come from resources, so the mask and frame can be restyled without code
        // changes.
        maskPaint.setColor(ContextCompat.getColor(context, R.color.viewfinder_mask));
        framePaint.setColor(ContextCompat.getColor(context, R.color.viewfinder_frame));
        framePaint.setStyle(Paint.Style.STROKE);
        // The stroke is centred on the frame edge, so 3 px fall inside the frame and 3 px fall on
        // the mask.
        framePaint.setStrokeWidth(FRAME_STROKE_WIDTH);
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    /**
     * Redraws the viewfinder, e.g. when scanning starts again.
     */
    public void drawViewfinder() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cameraManager == null) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        // Example: a 1080×1920 view with no offset gives a 675 px square at left 202 and top 622.
        Rect frame = cameraManager.getFramingRect(width, height);
        // Four bands: full width above and below the frame, and strips to its left and right only
        // as tall as the frame, so no area is painted twice.
        canvas.drawRect(0, 0, width, frame.top, maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, maskPaint);
        canvas.drawRect(0, frame.bottom, width, height, maskPaint);
        canvas.drawRect(frame, framePaint);
    }
}
