/*
 * Checks the login screen: empty fields are refused with a toast before any request, a good login
 * saves a token and keeps the user name and password only when the box is ticked, and a refused
 * login shows the server's message and saves no token. signIn drives a full login from a fresh
 * screen and waits for a token different from the one stored before.
 */
package com.lorritra.bsfCoatDealer.composition.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;

import com.lorritra.bsfCoatDealer.AppRun;
import com.lorritra.bsfCoatDealer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The native login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() {
        LoginActivity login = AppRun.open(LoginActivity.class);
        login.findViewById(R.id.tv_login).performClick();
        // With both fields empty, the user name is asked for first.
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        AppRun.idleUntil(() -> true);
        ((EditText) login.findViewById(R.id.et_userName)).setText(AppRun.DEALER);
        login.findViewById(R.id.tv_login).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        AppRun.idleUntil(() -> true); // ButterKnife takes clicks again only once the looper has run
    }

    @Test
    public void loginSavesTheTokenAndRemembersThePasswordOnlyWhenAsked() {
        // After a login with remember ticked, a newly opened screen is filled with both the user
        // name and the password.
        LoginActivity login = signIn(true);
        LoginActivity reopened = AppRun.open(LoginActivity.class);
        assertEquals(AppRun.DEALER, ((EditText) reopened.findViewById(R.id.et_userName)).getText().toString());
        assertEquals(AppRun.PASSWORD, ((EditText) reopened.findViewById(R.id.et_password)).getText().toString());

        // A second login with remember unticked clears what the first one stored.
        login = signIn(false);
        assertEquals("", login.mDataManager.getSPData("userName"));
        assertEquals("", login.mDataManager.getSPData("password"));
        // the scan screens still know who is logged in
        assertEquals(AppRun.DEALER, login.mDataManager.getUsername());
    }

    @Test
    public void aRefusedLoginShowsTheServerMessage() {
        LoginActivity login = AppRun.open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_userName)).setText(AppRun.DEALER);
        ((EditText) login.findViewById(R.id.et_password)).setText("wrong");
        login.findViewById(R.id.tv_login).performClick();
        AppRun.idleUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The refused login leaves the token empty.
        assertEquals("", login.mDataManager.getSPData("token"));
    }

    /** Logs the dealer in from a fresh login screen; returns it once a new token is saved. */
    private static LoginActivity signIn(boolean remember) {
        LoginActivity login = AppRun.open(LoginActivity.class);
        // signIn runs twice in one test, so the wait compares against the token stored before this
        // login, not against an empty one.
        String before = login.mDataManager.getSPData("token");
        ((EditText) login.findViewById(R.id.et_userName)).setText(AppRun.DEALER);
        ((EditText) login.findViewById(R.id.et_password)).setText(AppRun.PASSWORD);
        ((CheckBox) login.findViewById(R.id.cb_password)).setChecked(remember);
        login.findViewById(R.id.tv_login).performClick();
        // Waits until a token different from the earlier one is stored.
        AppRun.idleUntil(() -> !login.mDataManager.getSPData("token").equals(before));
        assertTrue(login.mDataManager.getSPData("token").length() > 0);
        return login;
    }
}
