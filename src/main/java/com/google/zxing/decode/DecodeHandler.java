/*
 * Decodes camera frames on the decode thread and reports the outcome to CaptureActivityHandler on
 * the UI thread. Each decode message carries NV21 bytes in obj and the width and height in arg1
 * and arg2, as CameraManager sends them. A hit is sent as decode_succeeded with the Result, a
 * thumbnail and its scale. A miss is sent as decode_failed, which makes the capture handler ask
 * for another frame. The quit message stops this thread's looper.
 */
package com.google.zxing.decode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.lorritra.bsfCoatDealer.R;

import java.util.Map;

/**
 * Runs on the decode thread: decodes one preview frame per decode message and reports
 * decode_succeeded (with a small picture of the frame) or decode_failed to the capture handler.
 */
final class DecodeHandler extends Handler {

    /**
     * Bundle keys that CaptureActivityHandler reads back from decode_succeeded.
     */
    static final String BARCODE_BITMAP = "barcode_bitmap";
    static final String BARCODE_SCALED_FACTOR = "barcode_scaled_factor";

    private final CaptureActivityHandler resultHandler;
    /**
     * One reader serves every frame; its hints change only through setHints, which runs on this
     * thread.
     */
    private final MultiFormatReader multiFormatReader = new MultiFormatReader();

    DecodeHandler(CaptureActivityHandler resultHandler, Map<DecodeHintType, Object> hints) {
        this.resultHandler = resultHandler;
        multiFormatReader.setHints(hints);
    }

    void setHints(Map<DecodeHintType, Object> hints) {
        multiFormatReader.setHints(hints);
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case R.id.decode:
                decode((byte[]) message.obj, message.arg1, message.arg2);
                break;
            case R.id.quit:
                // Ends Looper.loop in DecodeThread.run, so the thread finishes and the join in
                // quitSynchronously can return.
                Looper.myLooper().quit();
                break;
        }
    }

    /**
     * Decodes the whole frame. Only its luminance (the first width*height bytes of NV21) is read.
     */
    private void decode(byte[] data, int width, int height) {
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        Result rawResult = null;
        try {
            // decodeWithState keeps the hints set earlier; the reset in finally runs whether or
            // not a code was found.
            rawResult = multiFormatReader.decodeWithState(bitmap);
        } catch (ReaderException re) {
            // 本帧没有可识别的码
        } finally {
            multiFormatReader.reset();
        }

        if (rawResult != null) {
            Message message = Message.obtain(resultHandler, R.id.decode_succeeded, rawResult);
            int[] pixels = source.renderThumbnail();
            int thumbnailWidth = source.getThumbnailWidth();
            int thumbnailHeight = source.getThumbnailHeight();
            Bundle bundle = new Bundle();
            bundle.putParcelable(BARCODE_BITMAP, Bitmap.createBitmap(pixels, 0, thumbnailWidth, thumbnailWidth, thumbnailHeight, Bitmap.Config.ARGB_8888));
            // Example: a frame 1280 wide with a thumbnail 640 wide gives a scale factor of 0.5.
            bundle.putFloat(BARCODE_SCALED_FACTOR, (float) thumbnailWidth / width);
            message.setData(bundle);
            message.sendToTarget();
        } else {
            // Sent on every miss so the scan loop keeps requesting frames.
            Message.obtain(resultHandler, R.id.decode_failed).sendToTarget();
        }
    }
}
