package com.google.zxing.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;


import com.lorritra.bsfCoatDealer.AppRun;
import com.lorritra.bsfCoatDealer.R;
import com.lorritra.common.model.Entity.EventBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J21: the old capture screen opens and checks a typed code on the server against the bill of its event. */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
    }

    @Test
    public void aTypedCodeIsCheckedAndShown() throws Exception {
        AppRun.signIn(AppRun.DEALER);
        EventBean event = new EventBean();
        event.setBillId("b1");
        EventBus.getDefault().postSticky(event);
        CaptureActivity scanner = AppRun.open(CaptureActivity.class);
        assertEquals("条码扫描", scanner.tv_title.getText().toString());
        scanner.btnEnter.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.etCode)).setText("1000000000000001");
        dialog.findViewById(R.id.tv_sure).performClick();
        AppRun.idleUntil(() -> "1000000000000001".equals(scanner.tv_barcode.getText().toString()));
        assertEquals("内墙乳胶漆", scanner.tv_product_name.getText().toString());
    }
}
