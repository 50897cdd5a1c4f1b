/*
 * Gives feedback after a decode: it plays MyApplication.playSound(0) and, if a vibrator service is
 * present, vibrates for 200 ms.
 */
package com.google.zxing.camera;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

import com.lorritra.bsfCoatDealer.app.MyApplication;

/**
 * Beeps (the app's beep sound) and vibrates after a camera decode.
 */
public class BeepManager {

    private static final long VIBRATE_DURATION = 200L;

    private final Activity activity;

    public BeepManager(Activity activity) {
        this.activity = activity;
    }

    public void playBeepSoundAndVibrate() {
        MyApplication.playSound(0);
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // getSystemService can return null; in that case only the sound plays.
        if (vibrator != null) {
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }
}
