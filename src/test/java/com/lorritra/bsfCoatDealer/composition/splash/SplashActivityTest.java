/*
 * Checks where SplashActivity sends the app, depending on whether a token is saved. Without a
 * token it opens the login web page and finishes, and signing in then reaches the main screen with
 * the user name stored. With a token kept from an earlier sign-in, it goes straight to
 * MainActivity and finishes. AppRun.reset() in setUp clears the saved state before each test.
 */
package com.lorritra.bsfCoatDealer.composition.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.lorritra.bsfCoatDealer.AppRun;
import com.lorritra.bsfCoatDealer.composition.WebviewActivity;
import com.lorritra.bsfCoatDealer.composition.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start routes by the saved token. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
    }

    @Test
    public void withoutTokenTheLoginPageOpensThenTheMainScreenAfterLogin() throws Exception {
        SplashActivity splash = AppRun.open(SplashActivity.class);
        WebviewActivity web = AppRun.follow(splash, WebviewActivity.class);
        assertTrue(splash.isFinishing());
        assertTrue(AppRun.webView(web).getUrl().endsWith("/login.html"));
        MainActivity main = AppRun.signIn(AppRun.DEALER);
        assertEquals(AppRun.DEALER, main.mDataManager.getSPData("userName"));
    }

    @Test
    public void withTheTokenKeptTheMainScreenOpens() throws Exception {
        // Signing in first leaves the token saved, which the splash screen finds when it starts.
        AppRun.signIn(AppRun.DEALER);
        SplashActivity splash = AppRun.open(SplashActivity.class);
        AppRun.follow(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }
}
