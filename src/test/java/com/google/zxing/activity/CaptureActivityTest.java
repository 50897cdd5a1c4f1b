/*
 * Runs the older capture screen: signs in, posts a sticky event carrying a bill id, opens the
 * screen, feeds it camera frames and waits for each read code and its product to appear.
 */
package com.google.zxing.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorritra.bsfCoatDealer.AppRun;
import com.lorritra.common.model.Entity.EventBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The old capture screen opens and checks each code the camera reads on the server against the bill of its event. */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
    }

    @Test
    public void aCameraFrameIsCheckedAndShownThenTheNextFrameIsRead() throws Exception {
        AppRun.signIn(AppRun.DEALER);
        EventBean event = new EventBean();
        event.setBillId("b1");
        // Posted as sticky before the screen opens, so it is there when the screen starts.
        EventBus.getDefault().postSticky(event);
        CaptureActivity scanner = AppRun.open(CaptureActivity.class);
        assertEquals("条码扫描", scanner.tv_title.getText().toString());
        NewCaptureActivityTest.surface(scanner);
        NewCaptureActivityTest.frame(scanner.mCameraManager, "1000000000000001");
        AppRun.idleUntil(() -> "1000000000000001".equals(scanner.tv_barcode.getText().toString()));
        assertEquals("内墙乳胶漆", scanner.tv_product_name.getText().toString());
        // The looper clock moves on a second before the next frame; the test expects that second
        // code to be read after that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        NewCaptureActivityTest.frame(scanner.mCameraManager, "1000000000000011");
        AppRun.idleUntil(() -> "1000000000000011".equals(scanner.tv_barcode.getText().toString()));
    }
}
