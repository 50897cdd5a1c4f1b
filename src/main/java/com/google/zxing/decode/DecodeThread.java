/*
 * Runs a looper thread whose DecodeHandler decodes frames for one CaptureActivityHandler. The
 * hints are built once from the given formats and character set and are handed over when run
 * creates the handler. The latch makes getHandler block until that handler exists, so the UI
 * thread can send messages right after start. setDecodeFormats rebuilds the hints and applies them
 * on this thread between two messages.
 */
package com.google.zxing.decode;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * The thread that decodes preview frames, so the UI thread never waits for zxing.
 */
public final class DecodeThread extends Thread {

    /**
     * 一维码码制
     */
    public static final Collection<BarcodeFormat> ONE_D_FORMATS = EnumSet.of(
            BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
            BarcodeFormat.CODABAR, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
            BarcodeFormat.CODE_128, BarcodeFormat.ITF, BarcodeFormat.RSS_14,
            BarcodeFormat.RSS_EXPANDED);

    private final CaptureActivityHandler resultHandler;
    private final String characterSet;
    /**
     * Counted down exactly once, in run, after the handler has been created.
     */
    private final CountDownLatch handlerInitLatch = new CountDownLatch(1);
    private final Map<DecodeHintType, Object> hints;
    /**
     * Written by this thread in run and read by other threads only after the latch opens, which
     * makes the write visible to them.
     */
    private DecodeHandler handler;

    DecodeThread(CaptureActivityHandler resultHandler, Collection<BarcodeFormat> decodeFormats, String characterSet) {
        this.resultHandler = resultHandler;
        this.characterSet = characterSet;
        this.hints = buildHints(decodeFormats);
    }

    /**
     * Waits until the thread's looper runs, so messages can be sent to it right away.
     */
    Handler getHandler() {
        try {
            // start() must have been called first, or this wait never ends; if the wait is
            // interrupted, the flag is restored and the handler is returned even if it is still
            // null.
            handlerInitLatch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return handler;
    }

    /**
     * The new formats apply from the next frame on; the change runs on this thread.
     */
    void setDecodeFormats(Collection<BarcodeFormat> decodeFormats) {
        final Map<DecodeHintType, Object> newHints = buildHints(decodeFormats);
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Runs on the decode thread, so the reader's hints never change while a frame is
                // being decoded.
                handler.setHints(newHints);
            }
        });
    }

    private Map<DecodeHintType, Object> buildHints(Collection<BarcodeFormat> decodeFormats) {
        Map<DecodeHintType, Object> map = new EnumMap<>(DecodeHintType.class);
        // A null or empty collection adds no format hint, and MultiFormatReader then tries all of
        // its readers.
        if (decodeFormats != null && !decodeFormats.isEmpty()) {
            map.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        // A null character set adds no hint and leaves the choice to zxing.
        if (characterSet != null) {
            map.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        return map;
    }

    @Override
    public void run() {
        // Must come before the handler is created, because the handler binds to this thread's
        // looper.
        Looper.prepare();
        handler = new DecodeHandler(resultHandler, hints);
        handlerInitLatch.countDown();
        Looper.loop();
    }
}
