package com.google.zxing.decode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.camera.CameraManager;
import com.lorritra.bsfCoatDealer.R;

import java.util.Vector;

/**
 * Runs the scan loop of a capture screen on the UI thread: asks the camera for a frame, lets the
 * decode thread read it, asks again after a failure and hands a decoded code to the screen.
 * After a success it waits for restart_preview before scanning again.
 */
public final class CaptureActivityHandler extends Handler {

    private enum State {
        PREVIEW,
        SUCCESS,
        DONE
    }

    private final CaptureView activity;
    private final DecodeThread decodeThread;
    private final CameraManager cameraManager;
    private State state;

    public CaptureActivityHandler(CaptureView activity, Vector<BarcodeFormat> decodeFormats, String characterSet, CameraManager cameraManager) {
        this.activity = activity;
        this.cameraManager = cameraManager;
        decodeThread = new DecodeThread(this, decodeFormats, characterSet);
        decodeThread.start();
        state = State.SUCCESS;
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    public void setDecodeFormats(Vector<BarcodeFormat> decodeFormats) {
        decodeThread.setDecodeFormats(decodeFormats);
    }

    @Override
    public void handleMessage(Message message) {
        // After quitSynchronously nothing more happens: a late restart_preview (rescan) or a result
        // of the last frame is dropped, because the camera is already closed.
        if (state == State.DONE) {
            return;
        }
        switch (message.what) {
            case R.id.restart_preview:
                restartPreviewAndDecode();
                break;
            case R.id.decode_succeeded:
                state = State.SUCCESS;
                Bundle bundle = message.getData();
                Bitmap barcode = bundle.getParcelable(DecodeHandler.BARCODE_BITMAP);
                float scaleFactor = bundle.getFloat(DecodeHandler.BARCODE_SCALED_FACTOR, 1.0f);
                activity.handleDecode((Result) message.obj, barcode, scaleFactor);
                break;
            case R.id.decode_failed:
                // 未识别，取下一帧
                state = State.PREVIEW;
                cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
                break;
        }
    }

    /**
     * Stops the preview and the decode thread; waits at most half a second for the thread.
     */
    public void quitSynchronously() {
        state = State.DONE;
        cameraManager.stopPreview();
        Message.obtain(decodeThread.getHandler(), R.id.quit).sendToTarget();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
            activity.drawViewfinder();
        }
    }
}
