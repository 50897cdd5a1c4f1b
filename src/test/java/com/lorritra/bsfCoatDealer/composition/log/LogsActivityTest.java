/*
 * Feeds the logs screen by posting code files straight to the stub server, the way the scan
 * screens upload them, then checks the list, its search and its paging. It also checks which rows
 * open a detail and that a refresh with the server stopped still ends. Each upload becomes one log
 * row, so the item counts asserted follow from the number of upload calls. The logs screen is
 * opened only after all uploads, so its first load already sees every row.
 */
package com.lorritra.bsfCoatDealer.composition.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorritra.bsfCoatDealer.AppRun;
import com.lorritra.bsfCoatDealer.R;
import com.lorritra.bsfCoatDealer.composition.bill.BillHistoryActivityTest;
import com.lorritra.bsfCoatDealer.entities.LogData;
import com.lorritra.common.CommonConfig;
import com.lorritra.common.base.baseadapter.BaseQuickAdapter;
import com.lorritra.stub.server.StubServer;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The upload logs, searched, and a failed row's detail. */
@RunWith(RobolectricTestRunner.class)
public class LogsActivityTest {

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
    }

    @Test
    public void logsListSearchAndTheDetailOfAFailedRow() throws Exception {
        // The token from the stub login goes into the header of each upload.
        String token = StubServer.login(AppRun.DEALER, AppRun.PASSWORD);
        // goods out (CK…) with a used and an unknown code, then a return in (TR…) with no error
        upload(token, "12", "{\"barcode\":\"1000000000000099\",\"fromWarehouseId\":\"w1\"}",
                "{\"barcode\":\"1000000000000098\",\"fromWarehouseId\":\"w1\"}");
        upload(token, "16", "{\"isInput\":\"1\",\"productCode\":\"P0001\",\"quantity\":\"1\"}");

        LogsActivity logs = AppRun.menu(AppRun.signIn(AppRun.DEALER), "日志查看", LogsActivity.class);
        RecyclerView list = logs.findViewById(R.id.recyclerView);
        // Two uploads give two log rows.
        AppRun.idleUntil(() -> list.getAdapter().getItemCount() == 2);

        // Row 0 must be the return upload, which has no failures, so the tap is refused with a
        // toast and starts no screen.
        tap(list, 0);
        assertEquals("只可查看处理失败且失败条数不为零的数据", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(logs).getNextStartedActivity());

        ((EditText) logs.findViewById(R.id.et_select)).setText("CK");
        // Lets the looper handle the text change before the search is clicked.
        AppRun.idleUntil(() -> true);
        logs.findViewById(R.id.tv_search).performClick();
        AppRun.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        // The adapter's item is the log entry itself, so the filter can be checked on its bill
        // code.
        LogData.DataBean row = (LogData.DataBean) ((BaseQuickAdapter) list.getAdapter()).getItem(0);
        assertTrue(row.getBillCode().startsWith("CK"));

        tap(list, 0);
        LogDetailActivity detail = AppRun.follow(logs, LogDetailActivity.class);
        TextView text = detail.findViewById(R.id.tv_log_detail);
        // The detail text loads later; the wait lasts until it is not empty.
        AppRun.idleUntil(() -> text.getText().length() > 0);
        // Each failed code gets its own line, starting with CRLF and the code in brackets, in
        // upload order.
        assertTrue(text.getText().toString(), text.getText().toString().startsWith("\r\n条码[1000000000000099]"));
        assertTrue(text.getText().toString().contains("\r\n条码[1000000000000098]"));
    }

    /**
     * A search after more pages starts again at the first page and keeps its filter for the pages after;
     * a refresh that fails ends like one that is answered.
     */
    @Test
    public void aSearchAfterMorePagesKeepsItsFilterAndAFailedRefreshEnds() throws Exception {
        String token = StubServer.login(AppRun.DEALER, AppRun.PASSWORD);
        upload(token, "16", "{\"isInput\":\"1\",\"productCode\":\"P0001\",\"quantity\":\"1\"}");
        // 1 return upload plus 21 goods-out uploads make 22 rows in all.
        for (int i = 0; i < 21; i++) {
            upload(token, "12", "{\"isInput\":\"1\",\"productCode\":\"P0001\",\"quantity\":\"1\"}");
        }
        LogsActivity logs = AppRun.menu(AppRun.signIn(AppRun.DEALER), "日志查看", LogsActivity.class);
        RecyclerView list = logs.findViewById(R.id.recyclerView);
        // The first page holds 20 rows; scrolling to its last row loads the other 2.
        AppRun.idleUntil(() -> list.getAdapter().getItemCount() == 20);
        list.scrollToPosition(19);
        AppRun.idleUntil(() -> list.getAdapter().getItemCount() == 22);

        ((EditText) logs.findViewById(R.id.et_select)).setText("CK");
        AppRun.idleUntil(() -> true);
        logs.findViewById(R.id.tv_search).performClick();
        // The search restarts at page one: 20 of the 21 CK rows.
        AppRun.idleUntil(() -> list.getAdapter().getItemCount() == 20);
        list.scrollToPosition(19);
        // The next page brings the 21st, and it is still a CK row, so the filter was kept for the
        // later page.
        AppRun.idleUntil(() -> list.getAdapter().getItemCount() == 21);
        LogData.DataBean last = (LogData.DataBean) ((BaseQuickAdapter) list.getAdapter()).getItem(20);
        assertTrue(last.getBillCode().startsWith("CK"));

        // With the server stopped, a pull at the top starts a refresh that cannot be answered.
        StubServer.stop();
        list.scrollToPosition(0);
        BillHistoryActivityTest.pull((View) list.getParent());
        // While the refresh runs, the list is pushed down; once the failed request ends, it
        // returns to the top.
        assertTrue(list.getTop() > 0);
        AppRun.idleUntil(() -> list.getTop() == 0);
    }

    /** Uploads a file of rows as the scan screens do (POST takeTicketconfirm, part "file"). */
    private static void upload(String token, String billType, String... rows) throws Exception {
        // The rows are joined with newlines into one text body, one row per line.
        RequestBody file = RequestBody.create(MediaType.parse("text/plain"), String.join("\n", rows));
        Request request = new Request.Builder()
                .url(CommonConfig.BASE_URL + "winApi/channel/takeTicketconfirm?billType=" + billType)
                .header("token", token)
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("file", "codes.txt", file).build())
                .build();
        // try-with-resources closes the response; the body must carry code 200 for the upload to
        // count as accepted.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.body().string().contains("\"code\":200"));
        }
    }

    /**
     * Scrolls the row into view, waits until it is bound, clicks it, then runs the looper so the
     * screen's click guard takes the next click.
     */
    private static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppRun.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppRun.idleUntil(() -> true);
    }
}
