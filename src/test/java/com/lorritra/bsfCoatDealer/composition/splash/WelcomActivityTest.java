/*
 * Opens WelcomActivity directly after a sign-in, then checks that its experience button is hidden
 * and that skip starts MainActivity and finishes the guide.
 */
package com.lorritra.bsfCoatDealer.composition.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.lorritra.bsfCoatDealer.AppRun;
import com.lorritra.bsfCoatDealer.R;
import com.lorritra.bsfCoatDealer.composition.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The welcome guide (opened directly: nothing starts it) leads to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class WelcomActivityTest {

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
    }

    @Test
    public void skipOpensTheMainScreen() throws Exception {
        AppRun.signIn(AppRun.DEALER);
        WelcomActivity welcome = AppRun.open(WelcomActivity.class);
        assertEquals(View.GONE, welcome.findViewById(R.id.tv_experience).getVisibility());
        // Skip must start MainActivity, which follow() picks up, and finish the guide in the same
        // step.
        welcome.findViewById(R.id.tv_skip).performClick();
        AppRun.follow(welcome, MainActivity.class);
        assertTrue(welcome.isFinishing());
    }
}
