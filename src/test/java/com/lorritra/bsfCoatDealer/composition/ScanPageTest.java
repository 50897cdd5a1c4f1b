/*
 * Covers the two routes by which a scanned code reaches a web page. From the anti-counterfeit
 * menu, a camera frame decoded on the capture screen opens a page whose URL carries the token and
 * the code. From the trace page, a bridge call opens the capture screen, and a typed URL is
 * reduced to its code for the result page. Expected URLs are built from the web base URL and the
 * token stored at sign-in.
 */
package com.lorritra.bsfCoatDealer.composition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;


import com.google.zxing.activity.NewCaptureActivity;
import com.google.zxing.activity.NewCaptureActivityTest;
import com.lorritra.bsfCoatDealer.AppRun;
import com.lorritra.bsfCoatDealer.composition.main.MainActivity;
import com.lorritra.common.CommonConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A scanned code opens the anti-counterfeit page (menu 7) or the trace result page (page 9's bridge). */
@RunWith(RobolectricTestRunner.class)
public class ScanPageTest {

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
    }

    @Test
    public void menu7ScanOpensTheAntiCounterfeitPageWithTheCode() throws Exception {
        MainActivity main = AppRun.signIn(AppRun.STAFF);
        NewCaptureActivity scanner = AppRun.menu(main, "防伪查询", NewCaptureActivity.class);
        // The preview surface is set up before a frame is fed to the camera manager.
        NewCaptureActivityTest.surface(scanner);
        NewCaptureActivityTest.frame(scanner.getCameraManager(), "1000000000000001");
        WebviewActivity page = AppRun.follow(scanner, WebviewActivity.class);
        assertEquals(CommonConfig.BASE_URL_WEB + "/fangweichaxun.html?token=" + main.mDataManager.getSPData("token")
                + "&barcode=1000000000000001", AppRun.webView(page).getUrl());
        // The capture screen is not finishing after it opens the page, so it stays in the back
        // stack.
        assertFalse(scanner.isFinishing());
    }

    @Test
    public void tracePageQueryScanOpensTheTraceResultPage() throws Exception {
        MainActivity main = AppRun.signIn(AppRun.STAFF);
        WebviewActivity trace = AppRun.menu(main, "溯源", WebviewActivity.class);
        AppRun.bridge(trace).traceabilityQuery("");
        NewCaptureActivity scanner = AppRun.follow(trace, NewCaptureActivity.class);
        // A full URL is typed, yet only the value after c= appears as the barcode parameter.
        NewCaptureActivityTest.type(scanner, "https://t.example/q?c=1000000000000011");
        WebviewActivity result = AppRun.follow(scanner, WebviewActivity.class);
        assertEquals(CommonConfig.BASE_URL_WEB + "/traceSourceResult.html?token=" + main.mDataManager.getSPData("token")
                + "&barcode=1000000000000011", AppRun.webView(result).getUrl());
    }
}
