package com.lorritra.bsfCoatDealer.composition.nobill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.zxing.activity.NewCaptureActivity;
import com.lorritra.bsfCoatDealer.AppRun;
import com.lorritra.bsfCoatDealer.R;
import com.lorritra.stub.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Product out, return out and return in without a bill, from the main screen's menu. */
@RunWith(RobolectricTestRunner.class)
public class NobillJobsTest {

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
    }

    /**
     * Receiver organisation and warehouse picked, a product added, its codes scanned, uploaded; with
     * a receiver of several warehouses, scanning waits for the warehouse.
     */
    @Test
    public void productOutUploadsTheScannedCodes() throws Exception {
        NoBillProductOutActivity out = openFromMenu("产品出库", NoBillProductOutActivity.class);
        AppRun.idleUntil(() -> out.billId != null);
        pick(out, R.id.layout_organ, "S002 浦东涂料门店");
        tap(out.findViewById(R.id.iv_scan_idCode));
        assertEquals("请选择收货仓库", ShadowToast.getTextOfLatestToast());
        pick(out, R.id.layout_warehouse, "SW03 浦东门店二仓");
        addProduct(out, SelectProductActivity.class, "P0001");
        scan(out, "2000000000000001", "2000000000000002");
        assertEquals("2", text(out, R.id.tv_scan_count));
        upload(out);
        assertEquals(Arrays.asList("2000000000000001", "2000000000000002"), StubServer.recordedCodes(out.billId));
    }

    /** Return out to the factory (type-1 warehouses only), a product added and scanned, uploaded. */
    @Test
    public void returnOutUploadsTheScannedCodes() throws Exception {
        NobillScanActivity out = openFromMenu("退货出库", NobillScanActivity.class);
        AppRun.idleUntil(() -> out.fromWarehouseId != null);
        pick(out, R.id.layout_organ, "F001 华东涂料工厂");
        assertEquals("工厂成品仓", text(out, R.id.et_warehouse));
        addProduct(out, SelectProductActivity.class, "P0002");
        scan(out, "2000000000000011");
        upload(out);
        assertEquals(Arrays.asList("2000000000000011"), StubServer.recordedCodes(out.billId));
    }

    /**
     * Return in from a shop; the added product gets a batch (first mistyped, then corrected), codes
     * scanned, uploaded. A search in the picker drops its rows at once: a tap on one before the reply
     * selects nothing.
     */
    @Test
    public void returnInWithAnEnteredBatchUploadsTheScannedCodes() throws Exception {
        NobillReturnInActivity in = openFromMenu("退货入库", NobillReturnInActivity.class);
        AppRun.idleUntil(() -> in.toWarehouseId != null);
        pick(in, R.id.layout_organ, "S001 徐汇涂料门店");
        tap(in.findViewById(R.id.iv_other));
        SelectProductRetrunInActivity picker = AppRun.follow(in, SelectProductRetrunInActivity.class);
        View stale = row(picker, "P0001");
        picker.findViewById(R.id.tv_search).performClick();
        stale.performClick();
        tap(row(picker, "P0001"));
        tap(picker.findViewById(R.id.tv_confirm));
        assertTrue(picker.isFinishing());
        resume(in);
        enter(row(in, "P0001").findViewById(R.id.layout_batch), "B2401");
        enter(row(in, "P0001").findViewById(R.id.layout_batch), "B240101");
        assertEquals("B240101", ((TextView) row(in, "P0001").findViewById(R.id.tv_pro_batch)).getText().toString());
        scan(in, "3000000000000001", "3000000000000002");
        assertEquals("2", text(in, R.id.tv_scan_count));
        upload(in);
        assertEquals(Arrays.asList("3000000000000001", "3000000000000002"), StubServer.recordedCodes(in.billId));
    }

    /** The upload is refused without a receiver, then with no codes; nothing reaches the server. */
    @Test
    public void uploadIsRefusedWithoutReceiverOrCodes() throws Exception {
        NobillScanActivity out = openFromMenu("退货出库", NobillScanActivity.class);
        AppRun.idleUntil(() -> out.fromWarehouseId != null);
        tap(out.findViewById(R.id.tv_scan_idcode));
        assertEquals("请选择收货机构", ShadowToast.getTextOfLatestToast());
        pick(out, R.id.layout_organ, "F001 华东涂料工厂");
        tap(out.findViewById(R.id.tv_scan_idcode));
        assertEquals("请先扫描条码", ShadowToast.getTextOfLatestToast());
        assertTrue(StubServer.uploadLogs().isEmpty());
    }

    /** A long press, confirmed, deletes the product row and its scanned codes. */
    @Test
    public void longPressDeletesTheProductAndItsCodes() throws Exception {
        NoBillProductOutActivity out = openFromMenu("产品出库", NoBillProductOutActivity.class);
        AppRun.idleUntil(() -> out.billId != null);
        addProduct(out, SelectProductActivity.class, "P0002");
        scan(out, "2000000000000011");
        row(out, "P0002").performLongClick();
        confirm();
        AppRun.idleUntil(() -> find(out.getWindow().getDecorView(), "P0002") == null);
        assertEquals("0", text(out, R.id.tv_scan_count));
        assertEquals(0, out.mDataManager.getDaoSession().getIdCodeBeanDao().count());
    }

    // ---- playing the screens as a user does ----

    private static <T extends Activity> T openFromMenu(String entry, Class<T> screen) throws Exception {
        return AppRun.menu(AppRun.signIn(AppRun.DEALER), entry, screen);
    }

    /** Opens the organisation/warehouse picker from the given row, taps the item, hands the result back. */
    private static void pick(Activity screen, int opener, String item) {
        tap(screen.findViewById(opener));
        SelectOrganActivity picker = AppRun.follow(screen, SelectOrganActivity.class);
        tap(row(picker, item));
        assertTrue(picker.isFinishing());
        shadowOf(screen).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        resume(screen);
    }

    private static void addProduct(Activity screen, Class<? extends Activity> pickerType, String productCode) {
        tap(screen.findViewById(R.id.iv_other));
        Activity picker = AppRun.follow(screen, pickerType);
        tap(row(picker, productCode));
        tap(picker.findViewById(R.id.tv_confirm));
        assertTrue(picker.isFinishing());
        resume(screen);
        row(screen, productCode);
    }

    /** Types each code into the scan screen's manual entry and waits until it is taken. */
    private static void scan(Activity screen, String... codes) {
        tap(screen.findViewById(R.id.iv_scan_idCode));
        NewCaptureActivity capture = AppRun.follow(screen, NewCaptureActivity.class);
        for (String code : codes) {
            enter(capture.findViewById(R.id.btnEnter), code);
            AppRun.idleUntil(() -> code.equals(text(capture, R.id.tv_barcode)));
        }
        tap(capture.findViewById(R.id.iv_back));
        resume(screen);
    }

    private static void upload(Activity screen) {
        tap(screen.findViewById(R.id.tv_scan_idcode));
        confirm();
        AppRun.idleUntil(screen::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
    }

    /** Taps the view that opens an input dialog, types the text and taps OK. */
    private static void enter(View opener, String value) {
        tap(opener);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etCode)).setText(value);
        tap(dialog.findViewById(R.id.tv_sure));
    }

    /** Taps a view and lets the app settle (ButterKnife ignores a second tap in the same frame). */
    private static void tap(View view) {
        view.performClick();
        AppRun.idleUntil(() -> true);
    }

    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private static void resume(Activity screen) {
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        AppRun.idleUntil(() -> true);
    }

    /** The list row (a RecyclerView child) showing this text, once it is shown. */
    private static View row(Activity activity, String shown) {
        AppRun.idleUntil(() -> find(activity.getWindow().getDecorView(), shown) != null);
        View v = find(activity.getWindow().getDecorView(), shown);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static View find(View v, String shown) {
        if (v instanceof TextView && shown.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), shown);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
