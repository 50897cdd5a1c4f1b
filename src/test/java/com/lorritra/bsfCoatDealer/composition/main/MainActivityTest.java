/*
 * Signs in as a dealer or as staff and checks the main screen: the bottom tabs each role gets, the
 * pending counts on the home menu, switching between tab fragments, recreation, and the privacy
 * dialog. The helpers read the titles from the bottom bar's children and click those children to
 * switch tabs. assertShown checks each fragment whose tag ends in "Fragment", so exactly one of
 * them is visible at a time. The role is set by the sign-in at the start of each test, and the
 * fragments are looked up by their tags.
 */
package com.lorritra.bsfCoatDealer.composition.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorritra.bsfCoatDealer.AppRun;
import com.lorritra.bsfCoatDealer.R;
import com.lorritra.bsfCoatDealer.dialog.ProtrolDialog;
import com.lorritra.common.widget.bottomnavigation.BottomNavigationBar;
import com.lorritra.stub.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The main screen's tabs by role, the pending counts on the home menu, the privacy choice. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
    }

    @Test
    public void dealerGetsFourTabsThatSwitchAndTheCountsOnTheHomeMenu() throws Exception {
        MainActivity main = AppRun.signIn(AppRun.DEALER);
        // The dealer gets four tabs, in this order.
        assertEquals(Arrays.asList("首页", "库存", "订单", "我的"), tabTitles(main));

        // the dealer's menu starts 产品入库 (51 ← ttCount), … 库存盘点 (4 ← checkCount) at position 4
        RecyclerView menu = list(main, "homeFragment");
        // The counts arrive after the menu is drawn; the wait lasts until the first badge is
        // visible.
        AppRun.idleUntil(() -> badge(menu, 0).getVisibility() == View.VISIBLE);
        assertEquals("6", badge(menu, 0).getText().toString());
        assertEquals("2", badge(menu, 4).getText().toString());
        // An entry with no pending count hides its badge.
        assertEquals(View.GONE, badge(menu, 1).getVisibility());

        tab(main, 1);
        assertShown(main, "warehouseFragment");
        tab(main, 2);
        assertShown(main, "orderFragment");
        tab(main, 3);
        assertShown(main, "myFragment");
        // The My tab shows the dealer's name and phone from the stub server.
        View my = fragment(main, "myFragment").getView();
        assertEquals("王经理", ((TextView) my.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("13800000001", ((TextView) my.findViewById(R.id.tv_phone)).getText().toString());
        tab(main, 0);
        assertShown(main, "homeFragment");
    }

    /** Recreated (a rotation, a restored process), the screen keeps the tabs the manager restored. */
    @Test
    public void aRecreatedScreenHoldsOneFragmentPerTab() throws Exception {
        AppRun.signIn(AppRun.DEALER);
        // A second main screen is built after sign-in, then recreated as after a rotation.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.recreate();
        List<String> tags = new ArrayList<>();
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            // Only tags ending in "Fragment" are kept, so fragments held under other tags are left
            // out. The list must hold each tab once, in order.
            if (f.getTag() != null && f.getTag().endsWith("Fragment")) {
                tags.add(f.getTag());
            }
        }
        assertEquals(Arrays.asList("homeFragment", "warehouseFragment", "orderFragment", "myFragment"), tags);
        assertShown(controller.get(), "homeFragment");
    }

    @Test
    public void otherRolesGetHomeAndMyOnly() throws Exception {
        MainActivity main = AppRun.signIn(AppRun.STAFF);
        assertEquals(Arrays.asList("首页", "我的"), tabTitles(main));
        // A staff user gets no warehouse fragment at all, not just a hidden one.
        assertNull(fragment(main, "warehouseFragment"));
        // For staff, position 1 is the My tab.
        tab(main, 1);
        assertShown(main, "myFragment");
        // staff01 has accepted the privacy terms already
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProtrolDialog);
    }

    @Test
    public void privacyAcceptedInTheDialogIsSavedOnTheServer() throws Exception {
        MainActivity main = AppRun.signIn(AppRun.DEALER);
        // The dealer has not accepted the terms yet, so sign-in leaves the privacy dialog as the
        // latest one.
        ProtrolDialog dialog = (ProtrolDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(dialog.isShowing());
        // The accepted state is stored locally as "true" once the server answers; the stub then
        // reports it saved.
        AppRun.idleUntil(() -> "true".equals(main.mDataManager.getSPData("isPrivacy")));
        assertTrue(StubServer.savedPrivacy(AppRun.DEALER));
    }

    private static List<String> tabTitles(MainActivity main) {
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar1);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            // Each bar child is a ViewGroup; its first TextView holds the tab title.
            titles.add(AppRun.find((ViewGroup) bar.getChildAt(i), TextView.class).getText().toString());
        }
        return titles;
    }

    private static void tab(MainActivity main, int position) {
        ((ViewGroup) main.findViewById(R.id.bottom_navigation_bar1)).getChildAt(position).performClick();
        AppRun.idleUntil(() -> true);
    }

    private static Fragment fragment(MainActivity main, String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static void assertShown(MainActivity main, String tag) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getTag() != null && f.getTag().endsWith("Fragment")) {
                // The message is the tag, so a failure names the fragment. Visible must be true
                // for the wanted tag and false for every other.
                assertEquals(f.getTag(), f.getTag().equals(tag), f.isVisible());
            }
        }
    }

    private static RecyclerView list(MainActivity main, String tag) {
        return AppRun.find((ViewGroup) fragment(main, tag).getView(), RecyclerView.class);
    }

    private static TextView badge(RecyclerView menu, int position) {
        // Reads the count badge of the row already bound at position.
        return menu.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_count);
    }
}
