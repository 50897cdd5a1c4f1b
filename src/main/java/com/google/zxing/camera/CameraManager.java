package com.google.zxing.camera;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Owns the back camera of the scan screen: opens it on the preview surface, starts and stops the
 * preview, switches the torch and hands single preview frames to the decoder.
 */
public class CameraManager {

    private final PreviewCallback previewCallback = new PreviewCallback();
    private Camera camera;
    private boolean previewing;
    private int offsetY;

    /**
     * The camera needs no context; the parameter keeps the caller's signature.
     */
    public CameraManager(Context context) {
    }

    /**
     * Moves the viewfinder frame up (negative) or down (positive) from the screen centre, in pixels.
     */
    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public boolean isOpen() {
        return camera != null;
    }

    /**
     * Opens the back camera and shows its preview on the given surface. The preview itself starts
     * with startPreview.
     */
    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            Camera theCamera = Camera.open();
            if (theCamera == null) {
                throw new IOException("没有可用的摄像头");
            }
            camera = theCamera;
        }
        camera.setPreviewDisplay(holder);
    }

    /**
     * Releases the camera. Does nothing when it was never opened.
     */
    public void closeDriver() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewCallback.setHandler(null, 0);
            previewing = false;
        }
    }

    /**
     * Asks for the next preview frame. It arrives at the handler as message {@code what}, with the
     * NV21 bytes as obj and the preview width and height as arg1 and arg2.
     */
    public void requestPreviewFrame(Handler handler, int what) {
        if (camera != null && previewing) {
            previewCallback.setHandler(handler, what);
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    public void onLight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void offLight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void setFlashMode(String flashMode) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(flashMode);
            camera.setParameters(parameters);
        }
    }

    /**
     * The square the viewfinder draws on a view of the given size: 5/8 of its shorter side, centred
     * horizontally and moved vertically from the centre by the offset.
     */
    public Rect getFramingRect(int width, int height) {
        int size = Math.min(width, height) * 5 / 8;
        int left = (width - size) / 2;
        int top = Math.max(0, (height - size) / 2 + offsetY);
        return new Rect(left, top, left + size, top + size);
    }

    /**
     * Passes one frame to the handler that asked for it, then forgets the handler, so a frame that
     * nobody asked for is dropped.
     */
    private static class PreviewCallback implements Camera.PreviewCallback {

        private Handler handler;
        private int what;

        void setHandler(Handler handler, int what) {
            this.handler = handler;
            this.what = what;
        }

        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            if (handler != null) {
                Camera.Size size = camera.getParameters().getPreviewSize();
                handler.obtainMessage(what, size.width, size.height, data).sendToTarget();
                handler = null;
            }
        }
    }
}
