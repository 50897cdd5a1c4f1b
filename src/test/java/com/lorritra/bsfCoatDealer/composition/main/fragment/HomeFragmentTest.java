/*
 * Checks that each home-menu entry opens its screen. It saves a menu of every entry but 更多应用 and
 * opens a fresh main screen, which builds its grid from that saved menu and adds 更多应用 at the end.
 * Each entry is then tapped in grid order. The test checks the class of the started activity and,
 * except for code 8, the operate type of the sticky EventBean. ENTRIES gives the expected name,
 * code and screen for each grid position.
 */
package com.lorritra.bsfCoatDealer.composition.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.google.zxing.activity.NewCaptureActivity;
import com.lorritra.bsfCoatDealer.AppRun;
import com.lorritra.bsfCoatDealer.composition.WebviewActivity;
import com.lorritra.bsfCoatDealer.composition.bill.BillHistoryActivity;
import com.lorritra.bsfCoatDealer.composition.inventory.InventoryHistoryActivity;
import com.lorritra.bsfCoatDealer.composition.log.LogsActivity;
import com.lorritra.bsfCoatDealer.composition.main.MainActivity;
import com.lorritra.bsfCoatDealer.composition.main.MoreActivity;
import com.lorritra.bsfCoatDealer.composition.nobill.NoBillProductOutActivity;
import com.lorritra.bsfCoatDealer.composition.nobill.NobillReturnInActivity;
import com.lorritra.bsfCoatDealer.composition.nobill.NobillScanActivity;
import com.lorritra.bsfCoatDealer.composition.prevent.PreventActivity;
import com.lorritra.bsfCoatDealer.entities.MenuBean;
import com.lorritra.common.base.baseadapter.BaseQuickAdapter;
import com.lorritra.common.model.Entity.EventBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each entry of the home menu opens its screen, handed the entry's code. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /** name, code, screen; the grid is built from the saved menu, 更多应用 always last. */
    private static final String[][] ENTRIES = {
            {"产品入库", "51", BillHistoryActivity.class.getName()},
            {"产品出库", "12", NoBillProductOutActivity.class.getName()},
            {"防伪查询", "7", NewCaptureActivity.class.getName()},
            {"退货入库", "16", NobillReturnInActivity.class.getName()},
            {"退货出库", "14", NobillScanActivity.class.getName()},
            {"溯源", "9", WebviewActivity.class.getName()},
            {"防窜货", "8", PreventActivity.class.getName()},
            {"创建订单", "101", WebviewActivity.class.getName()},
            {"订单模板", "102", WebviewActivity.class.getName()},
            {"订单列表", "103", WebviewActivity.class.getName()},
            {"预测登记", "104", WebviewActivity.class.getName()},
            {"预测查询", "105", WebviewActivity.class.getName()},
            {"库存盘点", "4", InventoryHistoryActivity.class.getName()},
            {"库存查看", "6", WebviewActivity.class.getName()},
            {"日志查看", "13", LogsActivity.class.getName()},
            {"更多应用", "10", MoreActivity.class.getName()},
    };

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
    }

    @Test
    public void eachMenuCodeOpensItsScreen() throws Exception {
        // Builds "name,name,…," from all entries but the last, in the format the menu is saved in.
        StringBuilder menu = new StringBuilder();
        for (int i = 0; i < ENTRIES.length - 1; i++) {
            menu.append(ENTRIES[i][0]).append(',');
        }
        AppRun.signIn(AppRun.DEALER).mDataManager.saveSPData("menu", menu.toString());
        // The main screen is opened after the menu is saved, so its grid is built from that menu.
        MainActivity main = AppRun.open(MainActivity.class);
        RecyclerView grid = AppRun.find((ViewGroup) main.getSupportFragmentManager()
                .findFragmentByTag("homeFragment").getView(), RecyclerView.class);

        for (int i = 0; i < ENTRIES.length; i++) {
            assertEquals(ENTRIES[i][0], ((MenuBean) ((BaseQuickAdapter) grid.getAdapter()).getItem(i)).getName());
            tap(grid, i);
            // getNextStartedActivity takes the intent from the queue, so each pass reads only the
            // screen opened by its own tap.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(ENTRIES[i][0], ENTRIES[i][2], started.getComponent().getClassName());
            // The code-8 entry is left out of the event check, so it covers the other 15 entries.
            if (!"8".equals(ENTRIES[i][1])) {
                assertEquals(ENTRIES[i][0], ENTRIES[i][1],
                        EventBus.getDefault().getStickyEvent(EventBean.class).getOperateType());
            }
        }
    }

    /** Taps the list's row at position, scrolled into view. */
    static void tap(RecyclerView list, int position) {
        // Scrolls the row into view, waits until it is bound, then clicks it.
        list.scrollToPosition(position);
        AppRun.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
