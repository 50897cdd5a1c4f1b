/*
 * Drives the anti-diversion screen under Robolectric with a fixed GPS fix and a shadowed Geocoder,
 * so the place text, the shop list and the scan URLs come out the same in every run. setUp clears
 * PreventActivity's static latitude, longitude and shopId, plants the last known location, signs
 * in as staff, opens the screen from the menu and waits until the place has been looked up. Each
 * test then starts from that screen. CityGeocoder answers the lookup with Shanghai for that fix,
 * and the tests follow each started activity through AppRun.
 */
package com.lorritra.bsfCoatDealer.composition.prevent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.activity.NewCaptureActivity;
import com.lorritra.bsfCoatDealer.AppRun;
import com.lorritra.bsfCoatDealer.R;
import com.lorritra.bsfCoatDealer.composition.WebviewActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/** Anti-diversion (menu 8) from a location fix to the city's shops and the check page of a scan. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PreventActivityTest.CityGeocoder.class)
public class PreventActivityTest {

    /** The map lookup of the device: the fix's city (Shanghai's coordinates, else Hangzhou). */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected void getFromLocation(double latitude, double longitude, int max, Geocoder.GeocodeListener listener) {
            Address address = new Address(Locale.CHINA);
            // The setUp fix 31.2, 121.4 lies north of 30.7 and east of 120.9, so both province and
            // city become 上海市, which the screen shows as 上海市 上海市; a fix such as 30.3, 120.2 would
            // give 浙江省 and 杭州市 instead.
            boolean shanghai = latitude > 30.7 && longitude > 120.9;
            address.setAdminArea(shanghai ? "上海市" : "浙江省");
            address.setLocality(shanghai ? "上海市" : "杭州市");
            listener.onGeocode(Collections.singletonList(address));
        }
    }

    private PreventActivity prevent;

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
        // These fields are static and so outlive the activity instance; without this reset a value
        // set in one test would still be there in the next.
        PreventActivity.latitude = null;
        PreventActivity.longitude = null;
        PreventActivity.shopId = "";
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2);
        fix.setLongitude(121.4);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        prevent = AppRun.menu(AppRun.signIn(AppRun.STAFF), "防窜货", PreventActivity.class);
        // Waits until the looked-up province and city are shown, so each test starts with the fix
        // already delivered to PreventActivity.
        AppRun.idleUntil(() -> "上海市 上海市".equals(text(prevent, R.id.tv_location_des)));
    }

    @Test
    public void theFixGivesItsCitysShopsPageByPageAndAShopsDetail() {
        prevent.findViewById(R.id.linear_shop).performClick();
        ShopListActivity list = AppRun.follow(prevent, ShopListActivity.class);
        assertEquals("上海市", text(list, R.id.tv_location));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The first page holds 10 shops; scrolling to the last row (position 9) makes the list
        // fetch the next page, which adds one shop for a total of 11, and that 11th row is the one
        // awaited below.
        AppRun.idleUntil(() -> rows.getAdapter().getItemCount() == 10);
        rows.scrollToPosition(9);
        AppRun.idleUntil(() -> rows.getAdapter().getItemCount() == 11);
        rows.scrollToPosition(10);
        AppRun.idleUntil(() -> row(list, "松江涂料门店") != null);

        View shop = row(list, "松江涂料门店");
        assertEquals("上海市松江区中山中路11号", ((TextView) shop.findViewById(R.id.tv_shop_address)).getText().toString());
        shop.findViewById(R.id.iv_detail).performClick();
        ShopDetailActivity detail = AppRun.follow(list, ShopDetailActivity.class);
        assertEquals("松江涂料门店", text(detail, R.id.tv_shop_name));
        assertEquals("当前地址: 上海市松江区中山中路11号", text(detail, R.id.tv_address));

        // Tapping the row itself, not its detail icon, picks the shop and finishes the list;
        // Robolectric does not pass the result back on its own, so receiveResult hands it to
        // PreventActivity, which then shows the name and stores shopId s11.
        shop.performClick();
        assertTrue(list.isFinishing());
        shadowOf(prevent).receiveResult(list.getIntent(), shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("松江涂料门店", text(prevent, R.id.tv_shop));
        assertEquals("s11", PreventActivity.shopId);
    }

    @Test
    public void aScannedCodeOpensItsCheckPageWithTheFixAndTheShop() {
        // Sets the shop directly, so the check URL carries shopId=s1 without going through the
        // shop list.
        PreventActivity.shopId = "s1";
        prevent.findViewById(R.id.tv_prevent).performClick();
        NewCaptureActivity capture = AppRun.follow(prevent, NewCaptureActivity.class);
        capture.findViewById(R.id.btnEnter).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.etCode)).setText("1000000000000001");
        input.findViewById(R.id.tv_sure).performClick();
        WebviewActivity page = AppRun.follow(capture, WebviewActivity.class);
        // The URL must carry the code typed into the capture screen and lng 121.4 and lat 31.2
        // from the setUp fix; the URL itself serves as the failure message.
        assertTrue(AppRun.webView(page).getUrl(), AppRun.webView(page).getUrl().matches(
                ".*/checkResultOfcuanhuo\\.html\\?token=[^&]+&barcode=1000000000000001&lng=121\\.4&lat=31\\.2&shopId=s1"));

        prevent.findViewById(R.id.tv_query_history).performClick();
        page = AppRun.follow(prevent, WebviewActivity.class);
        assertTrue(AppRun.webView(page).getUrl().matches(".*/suanhuoHistory\\.html\\?token=[^&]+"));
    }

    /**
     * A new fix request stops the one still waiting: one request stays on the location service, and
     * none once the screen is closed.
     */
    @Test
    public void aNewFixRequestReplacesTheOneStillWaitingAndClosingStopsIt() {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Clearing the last known location makes the client's start() fall back to requesting
        // updates, so each tap leaves a waiting listener unless the earlier one is stopped; two
        // taps must still leave one, and destroying the screen must leave none.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        for (int i = 0; i < 2; i++) {
            prevent.findViewById(R.id.iv_refrash).performClick();
            AppRun.idleUntil(() -> true);
        }
        assertEquals(1, shadowOf(manager).getLocationUpdateListeners().size());
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(prevent);
        assertEquals(0, shadowOf(manager).getLocationUpdateListeners().size());
    }

    @Test
    public void withoutAFixTheScanAsksToLocate() {
        // An empty latitude counts as no fix: the scan is refused with a toast, and no activity is
        // started.
        PreventActivity.latitude = "";
        prevent.findViewById(R.id.tv_prevent).performClick();
        assertEquals("请定位当前地址", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(prevent).getNextStartedActivity());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The list row (a RecyclerView child) that shows the text, or null. */
    private static View row(Activity activity, String text) {
        // findViewsWithText collects TextViews whose text contains the given text, ignoring case,
        // so the first match that sits inside a RecyclerView row is the one returned.
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            // Climbs until the parent is the RecyclerView; at the window root the parent is not a
            // View, so the loop stops there and the check below skips a match that is outside any
            // list.
            while (view.getParent() instanceof View && !(view.getParent() instanceof RecyclerView)) {
                view = (View) view.getParent();
            }
            if (view.getParent() instanceof RecyclerView) {
                return view;
            }
        }
        return null;
    }
}
