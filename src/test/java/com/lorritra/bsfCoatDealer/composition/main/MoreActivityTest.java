/*
 * Edits the more-apps list and checks what follows. The first tv_edit click starts an edit and the
 * second ends it and sends the result. In edit mode, tapping an entry moves it between state 0,
 * which is "mine", and the catalogue. The list keeps between 2 and 8 entries, with a toast for the
 * refused tap. On back, the home grid rebuilds from the saved names. items and first read the
 * adapter's entries by state, skipping title rows, and they drive every count asserted here.
 */
package com.lorritra.bsfCoatDealer.composition.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.lorritra.bsfCoatDealer.AppRun;
import com.lorritra.bsfCoatDealer.R;
import com.lorritra.bsfCoatDealer.entities.MenuBean;
import com.lorritra.common.base.baseadapter.BaseQuickAdapter;
import com.lorritra.stub.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** More apps, edited within 2..8 entries, sent to the server, and the home grid rebuilt on back. */
@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
    }

    @Test
    public void editedAppsStayWithinTwoToEightAreSentAndRebuildTheHomeGrid() throws Exception {
        MainActivity main = AppRun.signIn(AppRun.DEALER);
        RecyclerView home = main.getSupportFragmentManager().findFragmentByTag("homeFragment").getView()
                .findViewById(R.id.recyclerView);
        MoreActivity more = AppRun.menu(main, "更多应用", MoreActivity.class);
        RecyclerView list = more.findViewById(R.id.recyclerView);
        // The first click starts the edit mode.
        more.findViewById(R.id.tv_edit).performClick();

        // the dealer starts with 6 apps (state 0); 4 can go, the 5th is refused
        for (int i = 0; i < 5; i++) {
            // Six of the dealer's apps minus four gives 2; the fifth tap is refused.
            tap(list, first(list, 0));
        }
        assertEquals(2, items(list, 0).size());
        assertEquals("我的应用不能少于2个", ShadowToast.getTextOfLatestToast());
        // catalogue entries not yet mine (state 1): 6 can come, the 7th is refused
        for (int i = 0; i < 7; i++) {
            // 2 plus six catalogue entries gives 8; the seventh tap is refused.
            tap(list, first(list, 1));
        }
        assertEquals(8, items(list, 0).size());
        assertEquals("我的应用不能多于8个", ShadowToast.getTextOfLatestToast());

        // Ending the edit sends the list as names joined by commas, with a trailing comma.
        more.findViewById(R.id.tv_edit).performClick();
        String mine = String.join(",", items(list, 0)) + ",";
        AppRun.idleUntil(() -> mine.equals(StubServer.savedMenu(AppRun.DEALER)));

        more.onBackPressed();
        AppRun.idleUntil(() -> true);
        // The rebuilt grid lists the saved apps in order, then 更多应用 last.
        List<String> grid = new ArrayList<>();
        for (int i = 0; i < home.getAdapter().getItemCount(); i++) {
            grid.add(((MenuBean) ((BaseQuickAdapter) home.getAdapter()).getItem(i)).getName());
        }
        assertEquals(mine + "更多应用", String.join(",", grid));
    }

    /** An edit begun while a search filters the list works on the whole list, and keeps it. */
    @Test
    public void anEditStartedDuringASearchKeepsEveryEntry() throws Exception {
        MoreActivity more = AppRun.menu(AppRun.signIn(AppRun.DEALER), "更多应用", MoreActivity.class);
        RecyclerView list = more.findViewById(R.id.recyclerView);
        ((EditText) more.findViewById(R.id.et_select)).setText("订单");
        more.findViewById(R.id.tv_edit).performClick();
        AppRun.idleUntil(() -> true);
        tap(list, first(list, 1));
        more.findViewById(R.id.tv_edit).performClick();
        ((EditText) more.findViewById(R.id.et_select)).setText("");
        // Clearing the search shows the whole list: the six apps plus the one tapped make 7, and
        // the other 10 entries are still there in states 1 and 2.
        assertEquals(7, items(list, 0).size());
        assertEquals(10, items(list, 1).size() + items(list, 2).size());
    }

    /** Names of the entries in the given state, in list order. */
    private static List<String> items(RecyclerView list, int state) {
        List<String> names = new ArrayList<>();
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            MenuBean bean = (MenuBean) adapter.getItem(i);
            // Title rows carry no state, so they are skipped.
            if (!bean.isTitle() && bean.getStates() == state) {
                names.add(bean.getName());
            }
        }
        return names;
    }

    private static int first(RecyclerView list, int state) {
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        // Returns the first non-title position in the given state.
        for (int i = 0; ; i++) {
            MenuBean bean = (MenuBean) adapter.getItem(i);
            if (!bean.isTitle() && bean.getStates() == state) {
                return i;
            }
        }
    }

    private static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppRun.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
