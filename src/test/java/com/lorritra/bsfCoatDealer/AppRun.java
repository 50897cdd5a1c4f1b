package com.lorritra.bsfCoatDealer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.lorritra.bsfCoatDealer.composition.WebviewActivity;
import com.lorritra.bsfCoatDealer.composition.WebviewInterface;
import com.lorritra.bsfCoatDealer.composition.main.MainActivity;
import com.lorritra.bsfCoatDealer.entities.MenuBean;
import com.lorritra.common.base.baseadapter.BaseQuickAdapter;
import com.lorritra.common.dialog.MyDialog;
import com.lorritra.common.model.Entity.EventBean;
import com.lorritra.stub.server.StubServer;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * What the screen tests share: the stand-in server with fresh state, the app's static state cleared
 * between tests, the main looper driven until a server reply has arrived, and a sign-in the way the
 * web login page does it.
 */
public final class AppRun {
    public static final String DEALER = "dealer01";
    public static final String STAFF = "staff01";
    public static final String PASSWORD = "123456";

    private AppRun() {
    }

    /**
     * Fresh server state; EventBus and the progress dialog start empty as in a new process; the
     * user has granted the permissions the main screen asks for.
     */
    public static void reset() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(MyDialog.class, "mProgressDialog", null);
        // ButterKnife drops a click until the looper has run after the one before, across tests too.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        StubServer.start();
    }

    /**
     * Runs the main looper, its clock moving on in steps of 100 ms, until the condition holds;
     * replies arrive from Rx's IO threads.
     */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Waits for the activity the given one starts next, and builds it from that intent as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    public static WebView webView(Activity activity) {
        return find((ViewGroup) activity.getWindow().getDecorView(), WebView.class);
    }

    /** The JavaScript object WebviewActivity adds to its page. */
    public static WebviewInterface bridge(WebviewActivity activity) {
        return (WebviewInterface) shadowOf(webView(activity)).getJavascriptInterface("basfdealer");
    }

    /**
     * Signs in as the login page does (its JavaScript object's login, with the server's token) and opens the main
     * screen, once its pending counts (event 30) have arrived.
     */
    public static MainActivity signIn(String user) throws Exception {
        String token = StubServer.login(user, PASSWORD);
        WebviewActivity web = open(WebviewActivity.class);
        bridge(web).login("{\"token\":\"" + token + "\",\"username\":\"" + user + "\",\"password\":\"" + PASSWORD + "\"}");
        MainActivity main = follow(web, MainActivity.class);
        idleUntil(() -> {
            EventBean event = EventBus.getDefault().getStickyEvent(EventBean.class);
            return event != null && event.getId() == 30;
        });
        return main;
    }

    /** Taps a home menu entry by its label and builds the screen it starts. */
    public static <T extends Activity> T menu(MainActivity main, String label, Class<T> next) {
        RecyclerView grid = main.getSupportFragmentManager().findFragmentByTag("homeFragment").getView()
                .findViewById(R.id.recyclerView);
        BaseQuickAdapter adapter = (BaseQuickAdapter) grid.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (label.equals(((MenuBean) adapter.getItem(i)).getName())) {
                int position = i;
                grid.scrollToPosition(position);
                idleUntil(() -> grid.findViewHolderForAdapterPosition(position) != null);
                grid.findViewHolderForAdapterPosition(position).itemView.performClick();
                return follow(main, next);
            }
        }
        throw new AssertionError("no menu " + label);
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> V find(ViewGroup root, Class<V> type) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (type.isInstance(child)) {
                return (V) child;
            }
            if (child instanceof ViewGroup) {
                V found = find((ViewGroup) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
