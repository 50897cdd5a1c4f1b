/*
 * Sets up the whole app once, from onCreate. It stores the instance in the static mApp, starts
 * Fresco, GlobalAppComponent and HoneywellScanner, and loads the beep and error sounds into a
 * static SoundPool. playSound and startVibrate are static so any screen can call them, but both
 * depend on init having run first. It also supplies the default RecyclerView divider style.
 */
package com.lorritra.bsfCoatDealer.app;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;
import android.support.multidex.MultiDexApplication;
import android.util.SparseIntArray;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.fondesa.recyclerviewdivider.RecyclerViewDivider;
import com.lorritra.bsfCoatDealer.R;
import com.lorritra.bsfCoatDealer.common.scan.HoneywellScanner;
import com.lorritra.common.GlobalAppComponent;

import org.jetbrains.annotations.NotNull;

public class MyApplication extends MultiDexApplication implements RecyclerViewDivider.BuilderProvider {
    public static MyApplication mApp;
    public static SoundPool mSoundPool;
    private static SparseIntArray mSparseIntArray;
    public static Vibrator mVibrator;

    @Override
    public void onCreate() {
        super.onCreate();
        init(this);
    }

    public void init(Application application) {
        // mApp must be set first, because HoneywellScanner.init and initSound both read it.
        mApp = this;
        Fresco.initialize(application);
        GlobalAppComponent.init(application);
        HoneywellScanner.init(MyApplication.mApp);
        initSound();
    }

    public static void initSound() {
        if (mSoundPool == null) {
            mSoundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        }
        // Each call builds a new key map and loads both sounds into the existing pool again; key 0
        // maps to the beep and key 1 to the error sound.
        mSparseIntArray = new SparseIntArray();
        mSparseIntArray.append(0, mSoundPool.load(mApp, R.raw.beep, 1));
        mSparseIntArray.append(1, mSoundPool.load(mApp, R.raw.error, 1));
    }

    public static void playSound(int flag) {
        if (mSoundPool != null) {
            // An unknown flag reads sound id 0 from the SparseIntArray, and SoundPool plays
            // nothing for it; SoundPool.load is asynchronous, so a call made right after initSound
            // may also be silent.
            mSoundPool.play(mSparseIntArray.get(flag), 1, 1, 1, 0, 1);
            // Only the error sound (flag 1) adds a 300 ms vibration.
            if (flag == 1) {
                startVibrate();
            }
        }
    }

    public static void startVibrate() {
        if (mVibrator == null) {
            // The Vibrator service is fetched on first use and kept in the static field.
            mVibrator = (Vibrator) mApp.getSystemService(Context.VIBRATOR_SERVICE);
        }
        mVibrator.vibrate(300);
    }

    @Override
    @NotNull
    public RecyclerViewDivider.Builder provideDividerBuilder(@NotNull Context context) {
        // Every divider built through this provider uses the line_color resource at size 2.
        return new RecyclerViewDivider.Builder(context).color(getResources().getColor(R.color.line_color)).size(2);
    }
}
