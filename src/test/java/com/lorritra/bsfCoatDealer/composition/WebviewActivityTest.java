/*
 * Drives the web view screen through its JavaScript bridge object. A login with a valid token
 * stores the user's details and opens the main screen. A refused token reopens the login page with
 * an error flag. gobackLogin clears the token and returns a result that sends the main screen to
 * login. The first rows of the order and my tabs open pages whose URL carries the token.
 */
package com.lorritra.bsfCoatDealer.composition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorritra.bsfCoatDealer.AppRun;
import com.lorritra.bsfCoatDealer.R;
import com.lorritra.bsfCoatDealer.composition.main.MainActivity;
import com.lorritra.common.CommonConfig;
import com.lorritra.stub.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The web login page and its JS bridge; the page a menu code opens. */
@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
    }

    @Test
    public void loginFromThePageSavesTheUserFromInitAndOpensTheMainScreen() throws Exception {
        WebviewActivity page = AppRun.open(WebviewActivity.class);
        // Opened with no extras, the screen loads the login page.
        assertEquals(CommonConfig.BASE_URL_WEB + "/login.html", AppRun.webView(page).getUrl());
        String token = StubServer.login(AppRun.DEALER, AppRun.PASSWORD);
        AppRun.bridge(page).login("{\"token\":\"" + token + "\",\"username\":\"dealer01\",\"password\":\"123456\"}");
        MainActivity main = AppRun.follow(page, MainActivity.class);

        // The login page finishes once the main screen has started.
        assertTrue(page.isFinishing());
        assertEquals(token, main.mDataManager.getSPData("token"));
        // Roles, menu, name and phone are not in the JSON passed to login, so they must have come
        // from the server's user data.
        assertEquals("经销商管理员", main.mDataManager.getSPData("roles"));
        assertEquals(StubServer.savedMenu(AppRun.DEALER), main.mDataManager.getSPData("menu"));
        assertEquals("王经理", main.mDataManager.getSPData("name"));
        assertEquals("13800000001", main.mDataManager.getSPData("phone"));
    }

    @Test
    public void aRefusedTokenBringsTheLoginPageBackAndItsLoginOnlyCloses() throws Exception {
        WebviewActivity page = AppRun.open(WebviewActivity.class);
        // A token the server does not know starts a fresh login page instead of the main screen.
        AppRun.bridge(page).login("{\"token\":\"bad\",\"username\":\"dealer01\",\"password\":\"123456\"}");
        WebviewActivity again = AppRun.follow(page, WebviewActivity.class);
        // A tokenError of "1" marks the reopened page, whose later login only finishes it and
        // starts no new main screen.
        assertEquals("1", again.tokenError);
        assertEquals(CommonConfig.BASE_URL_WEB + "/login.html", AppRun.webView(again).getUrl());
        assertEquals("token失效，请重新登录", ShadowToast.getTextOfLatestToast());

        String token = StubServer.login(AppRun.DEALER, AppRun.PASSWORD);
        AppRun.bridge(again).login("{\"token\":\"" + token + "\",\"username\":\"dealer01\",\"password\":\"123456\"}");
        assertTrue(again.isFinishing());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void gobackLoginClearsTheLoginAndTheTabSendsTheUserToTheLoginPage() throws Exception {
        MainActivity main = AppRun.signIn(AppRun.DEALER);
        ((ViewGroup) main.findViewById(R.id.bottom_navigation_bar1)).getChildAt(3).performClick();
        tapFirst(main, "myFragment");
        WebviewActivity page = AppRun.follow(main, WebviewActivity.class);
        String token = main.mDataManager.getSPData("token");
        assertEquals(CommonConfig.BASE_URL_WEB + "/modifyName.html?token=" + token, AppRun.webView(page).getUrl());

        // gobackLogin empties the stored token and finishes the page with RESULT_OK.
        AppRun.bridge(page).gobackLogin("");
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("", main.mDataManager.getSPData("token"));

        // Handing the page's result to the main screen makes it open the login page and finish
        // itself.
        shadowOf(main).receiveResult(page.getIntent(), Activity.RESULT_OK, new Intent());
        WebviewActivity login = AppRun.follow(main, WebviewActivity.class);
        assertEquals(CommonConfig.BASE_URL_WEB + "/login.html", AppRun.webView(login).getUrl());
        assertTrue(main.isFinishing());
    }

    @Test
    public void anOrderPageOpensAtItsUrlWithTheToken() throws Exception {
        MainActivity main = AppRun.signIn(AppRun.DEALER);
        ((ViewGroup) main.findViewById(R.id.bottom_navigation_bar1)).getChildAt(2).performClick();
        tapFirst(main, "orderFragment");
        WebviewActivity page = AppRun.follow(main, WebviewActivity.class);
        assertEquals(CommonConfig.BASE_URL_WEB + "/placeOrder.html?token=" + main.mDataManager.getSPData("token"),
                AppRun.webView(page).getUrl());
    }

    private static void tapFirst(MainActivity main, String tab) {
        // The fragment is looked up by tag, so its tab must have been shown first for getView to
        // be non-null.
        RecyclerView list = main.getSupportFragmentManager().findFragmentByTag(tab).getView().findViewById(R.id.recyclerView);
        // Rows bind only after the list data arrives; until then the holder at position 0 is null.
        AppRun.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
    }
}
