/*
 * Tests the scan screen through the app's own navigation: bill() signs in and walks from the main
 * menu to a bill by a camera scan, and billScanner() goes on from that bill to the scanner in
 * repeat mode. surface and frame play the device's part, creating the preview surface and handing
 * the camera a rendered QR code, while type uses the manual entry dialog instead. surface has to
 * run before frame, which reads the camera the scanner opens on that surface.
 */
package com.google.zxing.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;


import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.camera.CameraManager;
import com.google.zxing.common.BitMatrix;
import com.lorritra.bsfCoatDealer.AppRun;
import com.lorritra.bsfCoatDealer.R;
import com.lorritra.bsfCoatDealer.composition.bill.BillDetailActivity;
import com.lorritra.bsfCoatDealer.composition.bill.BillHistoryActivity;
import com.lorritra.bsfCoatDealer.composition.bill.BillScanDetailActivity;
import com.lorritra.bsfCoatDealer.composition.main.MainActivity;
import com.lorritra.common.model.Entity.EventBean;
import com.lorritra.common.model.Entity.IdCodeBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;

/** The camera scan screen, in single mode, in repeat mode on a bill, and without a camera. */
@RunWith(RobolectricTestRunner.class)
public class NewCaptureActivityTest {

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
        // ButterKnife ignores clicks until the looper runs after the last one; a test that ended right after a click
        // leaves that flag (static) set.
    }

    @Test
    public void singleModeHandsTheScannedBillNumberToTheBillScreen() throws Exception {
        BillDetailActivity detail = bill();
        assertEquals("单据号： BI240001", text(detail, R.id.tv_bill_code));
    }

    @Test
    public void repeatModeValidatesSavesAndCountsAFrame() throws Exception {
        NewCaptureActivity scanner = billScanner();
        frame(scanner.getCameraManager(), "1000000000000001");
        AppRun.idleUntil(() -> scanner.layout_scan_info.getVisibility() == View.VISIBLE);
        IdCodeBean row = scanner.mDataManager.getDaoSession().getIdCodeBeanDao().loadAll().get(0);
        // All seven stored fields are compared in one list, so a failure shows every mismatch at
        // once.
        assertEquals(Arrays.asList("1000000000000001", "b1", "BI240001", "51", "B240101", "P0001", AppRun.DEALER),
                Arrays.asList(row.getBarcode(), row.getBillId(), row.getBillCode(), row.getBillType(), row.getBatch(),
                        row.getProductCode(), row.getUserName()));
        assertEquals("3.0", scanner.tv_plan_count.getText().toString());
        assertEquals("1", scanner.tv_scan_count.getText().toString());
        scanner.layout_light.performClick();
        // A condition that is already true still runs the looper once, so the click takes effect.
        AppRun.idleUntil(() -> true);
        Camera camera = ReflectionHelpers.getField(scanner.getCameraManager(), "camera");
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        assertEquals("轻触关闭", scanner.tv_light.getText().toString());
    }

    @Test
    public void repeatModeRefusesBadDuplicateOverPlanOffBatchAndServerRefusedCodes() throws Exception {
        NewCaptureActivity scanner = billScanner();
        // A 15-digit code, one short of the others; its toast is read right after the dialog
        // without waiting.
        type(scanner, "100000000000001");
        assertEquals("码不符合规则", ShadowToast.getTextOfLatestToast());
        // Each accepted code is waited for on screen, so the count reads 2 afterward.
        for (String code : new String[]{"1000000000000011", "1000000000000012"}) {
            type(scanner, code);
            AppRun.idleUntil(() -> code.equals(scanner.tv_barcode.getText().toString()));
        }
        assertEquals("2", scanner.tv_scan_count.getText().toString());
        type(scanner, "1000000000000012");
        assertEquals("条码已扫描", ShadowToast.getTextOfLatestToast());
        // These refusals are waited for, as their toasts come after the screen's asynchronous
        // work.
        type(scanner, "1000000000000013");
        AppRun.idleUntil(() -> "扫描数量不能大于计划数量".equals(ShadowToast.getTextOfLatestToast()));
        type(scanner, "1000000000000005");
        AppRun.idleUntil(() -> "批次不匹配".equals(ShadowToast.getTextOfLatestToast()));
        type(scanner, "1000000000000031");
        AppRun.idleUntil(() -> "产品[P0004]不在单据中".equals(ShadowToast.getTextOfLatestToast()));
        // Only the two accepted codes were stored; no refusal added a row.
        assertEquals(2, scanner.mDataManager.getDaoSession().getIdCodeBeanDao().count());
    }

    @Test
    @Config(shadows = NoCamera.class)
    public void withoutACameraEitherButtonOfTheDialogCloses() throws Exception {
        // The whole scenario runs once per dialog button, on a freshly opened screen each time.
        for (int button : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            EventBean event = new EventBean(20, "7");
            event.setScanType("1");
            EventBus.getDefault().postSticky(event);
            NewCaptureActivity scanner = AppRun.open(NewCaptureActivity.class);
            // NoCamera makes Camera.open throw when the surface callback opens the camera.
            surface(scanner);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("打开摄像头失败，请开启摄像头权限", shadowOf(dialog).getMessage().toString());
            dialog.getButton(button).performClick();
            AppRun.idleUntil(scanner::isFinishing);
        }
    }

    /** Main screen → 产品入库 → scan the bill number with the camera → the bill's screen, loaded. */
    private static BillDetailActivity bill() throws Exception {
        MainActivity main = AppRun.signIn(AppRun.DEALER);
        BillHistoryActivity history = AppRun.menu(main, "产品入库", BillHistoryActivity.class);
        history.findViewById(R.id.iv_scan_bill).performClick();
        NewCaptureActivity scanner = AppRun.follow(history, NewCaptureActivity.class);
        assertEquals("单据扫描", scanner.tv_title.getText().toString());
        surface(scanner);
        frame(scanner.getCameraManager(), "BI240001");
        BillDetailActivity detail = AppRun.follow(scanner, BillDetailActivity.class);
        // The scanner finishes itself after starting the bill's screen.
        assertTrue(scanner.isFinishing());
        AppRun.idleUntil(() -> text(detail, R.id.tv_bill_code).contains("BI240001"));
        return detail;
    }

    /** The bill's screen → 扫码 → the scan-in screen's scan button: the scanner in repeat mode on BI240001. */
    private static NewCaptureActivity billScanner() throws Exception {
        BillDetailActivity detail = bill();
        detail.findViewById(R.id.tv_scan_idcode).performClick();
        BillScanDetailActivity scanIn = AppRun.follow(detail, BillScanDetailActivity.class);
        scanIn.findViewById(R.id.iv_scan_idCode).performClick();
        NewCaptureActivity scanner = AppRun.follow(scanIn, NewCaptureActivity.class);
        surface(scanner);
        return scanner;
    }

    /** The device's part: the preview surface appears, and the scanner opens the camera on it. */
    public static void surface(android.app.Activity scanner) {
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) scanner.findViewById(R.id.svPreview)).getFakeSurfaceHolder();
        // A copy of the callback list is walked, so a callback can change the list without
        // breaking the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
    }

    /** A preview frame (NV21) showing the code as a QR code, as the camera delivers it. */
    public static void frame(CameraManager cameraManager, String code) throws Exception {
        // The private camera field gives the preview size the scanner set.
        Camera camera = ReflectionHelpers.getField(cameraManager, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The QR code spans the whole preview, one matrix cell per pixel.
        BitMatrix matrix = new MultiFormatWriter().encode(code, BarcodeFormat.QR_CODE, size.width, size.height);
        // NV21 is a full luma plane followed by interleaved chroma at quarter resolution, 1.5
        // bytes per pixel: 640 x 480 gives 460800 bytes.
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        // 128 is neutral chroma, so the frame is grey scale; the luma plane is overwritten below.
        Arrays.fill(nv21, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                nv21[y * size.width + x] = (byte) (matrix.get(x, y) ? 0 : 255);
            }
        }
        // Delivered through the preview callback the scanner registered, as a real camera frame
        // would be.
        shadowOf(camera).invokePreviewCallback(nv21);
    }

    /** Types the code into the manual entry dialog (btnEnter) and confirms it. */
    public static void type(NewCaptureActivity scanner, String code) {
        scanner.btnEnter.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.etCode)).setText(code);
        dialog.findViewById(R.id.tv_sure).performClick();
        // One looper pass lets the confirm click be handled.
        AppRun.idleUntil(() -> true);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A device whose camera cannot be opened. */
    @Implements(Camera.class)
    public static class NoCamera extends ShadowCamera {
        @Implementation
        protected static Camera open() {
            throw new RuntimeException("Fail to connect to camera service");
        }
    }
}
