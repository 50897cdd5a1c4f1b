package com.lorritra.bsfCoatDealer.composition.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.zxing.activity.NewCaptureActivity;
import com.lorritra.bsfCoatDealer.AppRun;
import com.lorritra.bsfCoatDealer.R;
import com.lorritra.bsfCoatDealer.entities.ValidataIsBarCodeData;
import com.lorritra.common.model.Entity.IdCodeBean;
import com.lorritra.common.model.dao.DataBaseHelper;
import com.lorritra.stub.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** Product in with a bill, from the main screen's menu code 51. */
@RunWith(RobolectricTestRunner.class)
public class BillHistoryActivityTest {

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
    }

    @Test
    public void billInFromTheMenu() throws Exception {
        // Another user's count of the same bill on this device stays out of this user's upload.
        save("staff01", "b2", "P0001", "B240101", "1");
        BillHistoryActivity history = AppRun.menu(AppRun.signIn(AppRun.DEALER), "产品入库", BillHistoryActivity.class);
        RecyclerView all = list(history, 0);
        RecyclerView open = list(history, 1);
        AppRun.idleUntil(() -> open.getAdapter().getItemCount() == 6 && all.getAdapter().getItemCount() >= 10);
        // All 11 bills of the company: reaching the end of the first page loads the last one; a
        // search then shows its matches alone.
        tap(withText(history.findViewById(R.id.slidingTabLayout), "全部"));
        all.scrollToPosition(9);
        AppRun.idleUntil(() -> all.getAdapter().getItemCount() == 11);
        // Pulled down, the list starts again from its first page.
        all.scrollToPosition(0);
        pull((View) all.getParent());
        AppRun.idleUntil(() -> all.getAdapter().getItemCount() == 10);
        all.scrollToPosition(9);
        AppRun.idleUntil(() -> all.getAdapter().getItemCount() == 11);
        ((EditText) history.findViewById(R.id.et_select)).setText("BI2311");
        tap(history.findViewById(R.id.tv_search));
        AppRun.idleUntil(() -> all.getAdapter().getItemCount() == 4);

        tap(withText(history.findViewById(R.id.slidingTabLayout), "未入库"));
        tap(row(open, "BI240001"));
        BillDetailActivity detail = AppRun.follow(history, BillDetailActivity.class);
        AppRun.idleUntil(() -> text(detail, R.id.tv_bill_code).equals("单据号： BI240001"));
        // Another bill by its scanned code.
        tap(detail.findViewById(R.id.iv_scan_bill));
        enter(AppRun.follow(detail, NewCaptureActivity.class), "BI240002");
        AppRun.idleUntil(() -> text(detail, R.id.tv_bill_code).equals("单据号： BI240002"));

        tap(detail.findViewById(R.id.tv_scan_idcode));
        BillScanDetailActivity scan = AppRun.follow(detail, BillScanDetailActivity.class);
        tap(scan.findViewById(R.id.iv_scan_idCode));
        NewCaptureActivity capture = AppRun.follow(scan, NewCaptureActivity.class);
        enter(capture, "1000000000000001");
        AppRun.idleUntil(() -> text(capture, R.id.tv_barcode).equals("1000000000000001"));
        enter(capture, "1000000000000011");
        AppRun.idleUntil(() -> text(capture, R.id.tv_barcode).equals("1000000000000011"));
        enter(capture, "1000000000000001");
        assertEquals("条码已扫描", ShadowToast.getTextOfLatestToast());
        tap(capture.findViewById(R.id.iv_back));
        scan.onResume(); // back in front
        assertEquals("2", text(scan, R.id.tv_confirm_num));

        // The record screen: a row picked by its scanned code is deleted; the bill screen keeps
        // its bill although that scan replies with event 21 too.
        tap(scan.findViewById(R.id.tv_record));
        ScanRecordActivity record = AppRun.follow(scan, ScanRecordActivity.class);
        tap(record.findViewById(R.id.iv_scan));
        enter(AppRun.follow(record, NewCaptureActivity.class), "1000000000000011");
        assertEquals("选择1条", text(record, R.id.tv_select_count));
        tap(record.findViewById(R.id.btn_delete));
        confirm();
        assertEquals(1, ((RecyclerView) record.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        tap(record.findViewById(R.id.iv_back));
        scan.onResume();
        assertEquals("1", text(scan, R.id.tv_confirm_num));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_bill_summarily).getVisibility());

        // Counts short of the plan are refused; the manual count of the line makes them even.
        tap(scan.findViewById(R.id.tv_scan_idcode));
        assertEquals("手输数量和扫描数量应等于订单数量", ShadowToast.getTextOfLatestToast());
        RecyclerView lines = scan.findViewById(R.id.recyclerView);
        tap(row(lines, "P0002").findViewById(R.id.layout_confirm));
        type(ShadowDialog.getLatestDialog(), "0.5");
        assertEquals("请输入确认数量", ShadowToast.getTextOfLatestToast());
        type(ShadowDialog.getLatestDialog(), "1");
        assertEquals("2", text(scan, R.id.tv_confirm_num));

        // A manual row asks for a reason before the upload.
        tap(scan.findViewById(R.id.tv_scan_idcode));
        AppRun.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.spinner) != null);
        type(ShadowDialog.getLatestDialog(), "外箱破损");
        confirm();
        AppRun.idleUntil(scan::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("1000000000000001"), StubServer.recordedCodes("b2"));
        assertEquals(1, StubServer.billIsConfirm("BI240002"));
        assertEquals(1, scan.mDataManager.getDaoSession().getIdCodeBeanDao().count());
    }

    /**
     * The capture screen refuses what the bill cannot take: a package past the line's plan (4 on 6
     * of 8), a code the server gives no batch, counted under the batch read from the code, a batch
     * of another product's line, and a second reply for a code saved already (a slow reply while the
     * camera reads the code again).
     */
    @Test
    public void codesTheBillCannotTakeAreRefused() throws Exception {
        save("dealer01", "b1", "P0003", "B240301", "6");
        save("dealer01", "b1", "P0001", "B240101", "3");
        BillHistoryActivity history = AppRun.menu(AppRun.signIn(AppRun.DEALER), "产品入库", BillHistoryActivity.class);
        tap(row(list(history, 1), "BI240001"));
        BillDetailActivity detail = AppRun.follow(history, BillDetailActivity.class);
        AppRun.idleUntil(() -> text(detail, R.id.tv_bill_code).equals("单据号： BI240001"));
        tap(detail.findViewById(R.id.tv_scan_idcode));
        BillScanDetailActivity scan = AppRun.follow(detail, BillScanDetailActivity.class);
        tap(scan.findViewById(R.id.iv_scan_idCode));
        NewCaptureActivity capture = AppRun.follow(scan, NewCaptureActivity.class);
        String[][] refused = {{"1000000000000021", "扫描数量不能大于计划数量"},
                {"BSF/P0001/B240101/18L/20240401/0001/01/01", "扫描数量不能大于计划数量"}, {"1000000000000014", "批次不匹配"}};
        for (String[] code : refused) {
            ShadowToast.reset();
            enter(capture, code[0]);
            AppRun.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(code[0], code[1], ShadowToast.getTextOfLatestToast());
        }
        ValidataIsBarCodeData reply = new Gson().fromJson("{\"code\":200,\"data\":{\"barcode\":\"1000000000000011\","
                + "\"batch\":\"B240215\",\"productCode\":\"P0002\",\"smallQuantity\":1}}", ValidataIsBarCodeData.class);
        capture.setValidataIsBarCode(reply);
        capture.setValidataIsBarCode(reply);
        assertEquals("条码已扫描", ShadowToast.getTextOfLatestToast());
        assertEquals(3, scan.mDataManager.getDaoSession().getIdCodeBeanDao().count());
    }

    /** A bill scanned on a confirmed bill's screen gets the scan controls back and no remark. */
    @Test
    public void aBillLoadedAfterAConfirmedOneCanBeScanned() throws Exception {
        BillHistoryActivity history = AppRun.menu(AppRun.signIn(AppRun.DEALER), "产品入库", BillHistoryActivity.class);
        tap(withText(history.findViewById(R.id.slidingTabLayout), "已入库"));
        tap(row(list(history, 2), "BI230010"));
        BillDetailActivity detail = AppRun.follow(history, BillDetailActivity.class);
        AppRun.idleUntil(() -> text(detail, R.id.tv_bill_code).equals("单据号： BI230010"));
        assertEquals(View.GONE, detail.findViewById(R.id.layout_buttom).getVisibility());
        tap(detail.findViewById(R.id.iv_scan_bill));
        enter(AppRun.follow(detail, NewCaptureActivity.class), "BI240001");
        AppRun.idleUntil(() -> text(detail, R.id.tv_bill_code).equals("单据号： BI240001"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_buttom).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_remark).getVisibility());
    }

    /** DataUtils counts the rows of the logged-in user only: the bill screen's scanned count. */
    @Test
    public void scannedCountLeavesOutOtherUsersRows() throws Exception {
        save("dealer01", "b1", null, null, "2");
        save("staff01", "b1", null, null, "5");
        BillHistoryActivity history = AppRun.menu(AppRun.signIn(AppRun.DEALER), "产品入库", BillHistoryActivity.class);
        RecyclerView open = list(history, 1);
        AppRun.idleUntil(() -> open.getAdapter().getItemCount() > 0);
        tap(row(open, "BI240001"));
        BillDetailActivity detail = AppRun.follow(history, BillDetailActivity.class);
        AppRun.idleUntil(() -> text(detail, R.id.tv_scan_count).equals("2\n已扫数量"));
    }

    private static void save(String user, String billId, String productCode, String batch, String quantity) {
        IdCodeBean row = new IdCodeBean();
        row.setBillId(billId);
        row.setBillType("51");
        row.setProductCode(productCode);
        row.setBatch(batch);
        row.setUserName(user);
        row.setIsInput("0");
        row.setQuantity(quantity);
        DataBaseHelper db = new DataBaseHelper(RuntimeEnvironment.getApplication());
        db.getDaoSession().getIdCodeBeanDao().insert(row);
        db.close();
    }

    // ---- what a user does, shared with the stock-count test ----

    /** The list of the history screen's tab at this index. */
    public static RecyclerView list(FragmentActivity history, int tab) {
        ViewPager pager = history.findViewById(R.id.view_pager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.recyclerView);
    }

    /** The shown row of the list holding this text. */
    public static View row(RecyclerView list, String text) {
        AppRun.idleUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (withText(list.getChildAt(i), text) != null) return true;
            }
            return false;
        });
        for (int i = 0; ; i++) {
            if (withText(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
    }

    public static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void tap(View view) {
        assertTrue(view.performClick());
        AppRun.idleUntil(() -> true);
    }

    public static void pull(View frame) {
        AppRun.idleUntil(() -> true);
        long t = SystemClock.uptimeMillis();
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    /** Types into the dialog's field and confirms. */
    public static void type(Dialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.etCode)).setText(text);
        tap(dialog.findViewById(R.id.tv_sure));
    }

    /** A code typed on the capture screen (its manual entry). */
    public static void enter(NewCaptureActivity capture, String code) {
        tap(capture.findViewById(R.id.btnEnter));
        type(ShadowDialog.getLatestDialog(), code);
    }

    /** Confirms the alert shown last. */
    public static void confirm() {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        tap(alert.getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
