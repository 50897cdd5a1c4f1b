package com.google.zxing.decode;

import android.graphics.Bitmap;

import com.google.zxing.Result;

/**
 * A camera scan screen as CaptureActivityHandler serves it: it gets each decoded code and redraws
 * its viewfinder when scanning starts again.
 */
public interface CaptureView {

    void handleDecode(Result result, Bitmap barcode, float scaleFactor);

    void drawViewfinder();
}
