package com.lorritra.bsfCoatDealer.composition.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.preference.PreferenceManager;

import com.lorritra.bsfCoatDealer.AppRun;
import com.lorritra.bsfCoatDealer.composition.WebviewActivity;
import com.lorritra.common.model.Entity.EventBean;
import com.lorritra.stub.server.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The hand-over of a screen's event, and the error paths of its request (ErrorDisposableObserver). */
@RunWith(RobolectricTestRunner.class)
public class LogDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
    }

    @Test
    public void theEventPostedBeforeTheStartIsTheScreensOwnInOnCreate() {
        EventBean event = new EventBean("42");
        EventBus.getDefault().postSticky(event);
        LogDetailActivity detail = AppRun.open(LogDetailActivity.class);
        assertEquals("42", ReflectionHelpers.getField(detail, "logId"));
        assertSame(event, ReflectionHelpers.getField(detail, "eventBusBean"));
    }

    @Test
    public void aRejectedTokenOpensTheLoginPageAndHidesTheProgress() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("token", "expired").commit();
        EventBus.getDefault().postSticky(new EventBean("1"));
        LogDetailActivity detail = AppRun.open(LogDetailActivity.class);
        Dialog progress = ShadowDialog.getLatestDialog();
        WebviewActivity login = AppRun.follow(detail, WebviewActivity.class);
        assertEquals("1", login.tokenError);
        assertEquals("token失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(progress.isShowing());
    }

    @Test
    public void anUnreachableServerIsToldAndHidesTheProgress() {
        StubServer.stop();
        EventBus.getDefault().postSticky(new EventBean("1"));
        LogDetailActivity detail = AppRun.open(LogDetailActivity.class);
        Dialog progress = ShadowDialog.getLatestDialog();
        AppRun.idleUntil(() -> !progress.isShowing());
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
