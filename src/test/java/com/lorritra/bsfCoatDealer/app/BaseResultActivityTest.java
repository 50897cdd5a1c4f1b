/*
 * Sends two barcode broadcasts, each with a different intent action and extras layout, while the
 * code-check screen is in front. After each one it waits until the code field holds only the bare
 * code and checks that the beep resource was played.
 */
package com.lorritra.bsfCoatDealer.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.SoundPool;
import android.widget.EditText;

import com.lorritra.bsfCoatDealer.AppRun;
import com.lorritra.bsfCoatDealer.R;
import com.lorritra.bsfCoatDealer.composition.codecheck.CodeCheckActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

/** The hardware scanners' broadcasts reach the screen in front, normalised, with the beep. */
@RunWith(RobolectricTestRunner.class)
public class BaseResultActivityTest {

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
    }

    @Test
    public void honeywellAndWinsafeScansReachTheFieldWithTheBeep() {
        CodeCheckActivity screen = AppRun.open(CodeCheckActivity.class);
        EditText field = screen.findViewById(R.id.et_code);
        // The app keeps its sound pool in a static field, so the field is read by reflection to
        // get a shadow that records played resources; clearing that record first leaves out any
        // sound played while the screen was opening.
        ShadowSoundPool sounds = shadowOf((SoundPool) ReflectionHelpers.getStaticField(MyApplication.class, "mSoundPool"));
        sounds.clearPlayed();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.honeywell.action.BARCODE_DATA")
                .putExtra("version", 1).putExtra("data", "http://t.example/q?c=C000000000000001"));
        // The data extra is a URL, yet the field must hold only the value after c=, so the screen
        // strips the URL before showing the code.
        AppRun.idleUntil(() -> "C000000000000001".equals(field.getText().toString()));
        assertTrue(sounds.wasResourcePlayed(R.raw.beep));

        // Cleared again so the next assertion proves a second beep instead of passing on the first
        // one.
        sounds.clearPlayed();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.android.server.scannerservice.winsafebroadcast")
                .putExtra("scannerdata", "P000000000000002\r\n"));
        // The equality holds only if the trailing carriage return and line feed of the scanner
        // data were removed.
        AppRun.idleUntil(() -> "P000000000000002".equals(field.getText().toString()));
        assertTrue(sounds.wasResourcePlayed(R.raw.beep));
    }
}
