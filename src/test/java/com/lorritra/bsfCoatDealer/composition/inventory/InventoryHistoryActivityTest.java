/*
 * Walks a stock count from the main menu through each screen it reaches: the open-bill list and
 * its search, the bill detail, the scanned-code detail, the capture screen, the scan record and
 * the hand-count dialog. It then confirms the count with a reason and reads the confirmed bill
 * back from the history. Each screen is reached by tapping on the one before and picked up with
 * AppRun.follow, so the steps must run in this order. The lost count on the scan screen and the
 * codes the stub server records are the state shared across the steps.
 */
package com.lorritra.bsfCoatDealer.composition.inventory;

import static com.lorritra.bsfCoatDealer.composition.bill.BillHistoryActivityTest.confirm;
import static com.lorritra.bsfCoatDealer.composition.bill.BillHistoryActivityTest.enter;
import static com.lorritra.bsfCoatDealer.composition.bill.BillHistoryActivityTest.list;
import static com.lorritra.bsfCoatDealer.composition.bill.BillHistoryActivityTest.row;
import static com.lorritra.bsfCoatDealer.composition.bill.BillHistoryActivityTest.tap;
import static com.lorritra.bsfCoatDealer.composition.bill.BillHistoryActivityTest.text;
import static com.lorritra.bsfCoatDealer.composition.bill.BillHistoryActivityTest.type;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.zxing.activity.NewCaptureActivity;
import com.lorritra.bsfCoatDealer.AppRun;
import com.lorritra.bsfCoatDealer.R;
import com.lorritra.bsfCoatDealer.composition.bill.ScanRecordActivity;
import com.lorritra.bsfCoatDealer.composition.main.MainActivity;
import com.lorritra.stub.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** Stock count, from the main screen's menu code 4. */
@RunWith(RobolectricTestRunner.class)
public class InventoryHistoryActivityTest {

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
    }

    @Test
    public void stockCountFromTheMenu() throws Exception {
        MainActivity main = AppRun.signIn(AppRun.DEALER);
        InventoryHistoryActivity history = AppRun.menu(main, "库存盘点", InventoryHistoryActivity.class);
        // The history's first list holds the open bills (two at the start); the second list, read
        // further down, holds confirmed ones.
        RecyclerView open = list(history, 1);
        AppRun.idleUntil(() -> open.getAdapter().getItemCount() == 2);
        ((EditText) history.findViewById(R.id.et_select)).setText("0002");
        // Searching for "0002" narrows the open list to the single bill PD240002.
        tap(history.findViewById(R.id.tv_search));
        AppRun.idleUntil(() -> open.getAdapter().getItemCount() == 1);
        tap(row(open, "PD240002"));
        InventoryBillDetailActivity detail = AppRun.follow(history, InventoryBillDetailActivity.class);
        AppRun.idleUntil(() -> text(detail, R.id.tv_bill_code).equals("单据号： PD240002"));
        // Another bill read by the hardware scanner.
        detail.sendBroadcast(new Intent("com.android.server.scannerservice.winsafebroadcast").putExtra("scannerdata", "PD240001"));
        // A scanner read on the detail screen replaces the shown bill, so everything from here on
        // works on PD240001, not the tapped row.
        AppRun.idleUntil(() -> text(detail, R.id.tv_bill_code).equals("单据号： PD240001"));

        tap(detail.findViewById(R.id.tv_scan_idcode));
        InventoryBillScanDetailActivity scan = AppRun.follow(detail, InventoryBillScanDetailActivity.class);
        // PD240001 starts with 12 items not yet accounted for; each accepted scan lowers this
        // number by one.
        assertEquals("12", text(scan, R.id.tv_inventroy_lose));
        tap(scan.findViewById(R.id.iv_scan_idCode));
        NewCaptureActivity capture = AppRun.follow(scan, NewCaptureActivity.class);
        enter(capture, "2000000000000001");
        AppRun.idleUntil(() -> text(capture, R.id.tv_barcode).equals("2000000000000001"));
        enter(capture, "2000000000000011");
        AppRun.idleUntil(() -> text(capture, R.id.tv_barcode).equals("2000000000000011"));
        // The same code a second time is refused with a toast and not counted, so two distinct
        // scans take 12 to 10.
        enter(capture, "2000000000000001");
        assertEquals("条码已扫描", ShadowToast.getTextOfLatestToast());
        tap(capture.findViewById(R.id.iv_back));
        // onResume is called by hand so the scan screen reloads its count after the capture screen
        // closes.
        scan.onResume();
        assertEquals("10", text(scan, R.id.tv_inventroy_lose));

        tap(scan.findViewById(R.id.tv_record));
        ScanRecordActivity record = AppRun.follow(scan, ScanRecordActivity.class);
        RecyclerView codes = record.findViewById(R.id.recyclerView);
        // Selects only the code ending 0011, so deleting and confirming leaves one recorded code
        // and gives one item back: 10 becomes 11.
        tap(row(codes, "2000000000000011").findViewById(R.id.iv_select));
        tap(record.findViewById(R.id.btn_delete));
        confirm();
        assertEquals(1, codes.getAdapter().getItemCount());
        tap(record.findViewById(R.id.iv_back));
        scan.onResume();
        assertEquals("11", text(scan, R.id.tv_inventroy_lose));

        // Counted by hand: 4 of P0001 besides its scanned code.
        tap(row(scan.findViewById(R.id.recyclerView), "P0001").findViewById(R.id.layout_scan_count));
        // Four counted by hand on top of the one scanned P0001 code take 11 down to 7.
        type(ShadowDialog.getLatestDialog(), "4");
        assertEquals("7", text(scan, R.id.tv_inventroy_lose));

        // A count that differs from the stock asks for a reason with a remark.
        tap(scan.findViewById(R.id.tv_scan_idcode));
        // Submitting with 7 items still missing makes the screen ask for a reason; the wait lasts
        // until that dialog's spinner exists.
        AppRun.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.spinner) != null);
        Dialog reason = ShadowDialog.getLatestDialog();
        ((Spinner) reason.findViewById(R.id.spinner)).setSelection(1);
        // Runs the looper so the spinner's selection is handled before the remark is typed.
        AppRun.idleUntil(() -> true);
        type(reason, "少七件");
        confirm();
        // The scan screen finishes once the confirmed submit is answered.
        AppRun.idleUntil(scan::isFinishing);
        // Only the code left after the deletion reaches the server under "k1"; the deleted one is
        // not sent.
        assertEquals(Collections.singletonList("2000000000000001"), StubServer.recordedCodes("k1"));
        assertEquals(1, StubServer.billIsConfirm("PD240001"));

        // The confirmed bill's detail.
        history = AppRun.menu(main, "库存盘点", InventoryHistoryActivity.class);
        // A fresh history screen is opened; the confirmed bill now shows in its second list.
        RecyclerView done = list(history, 2);
        tap(row(done, "PD240001"));
        InventoryHistoryDetailActivity counted = AppRun.follow(history, InventoryHistoryDetailActivity.class);
        // Spinner position 1 chosen above is expected back as difference type 2.
        assertEquals("差异类型： 2", text(counted, R.id.tv_remark_type));
        assertEquals("备注： 少七件", text(counted, R.id.tv_remark));
        // 1 scanned and 4 counted by hand of the 5 in stock.
        View counted1 = row(counted.findViewById(R.id.recyclerView), "P0001");
        assertEquals("5.0", cell(counted1, R.id.tv_inventory_num));
        assertEquals("0", cell(counted1, R.id.tv_inventory_result));
    }

    /**
     * Reads the text of one cell in a detail row.
     */
    private static String cell(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
