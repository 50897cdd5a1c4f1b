package com.google.zxing.decode;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Closes the activity when a dialog button is pressed (the camera-failure dialog).
 */
public final class FinishListener implements DialogInterface.OnClickListener {

    private final Activity activityToFinish;

    public FinishListener(Activity activityToFinish) {
        this.activityToFinish = activityToFinish;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        activityToFinish.finish();
    }
}
