package com.lorritra.bsfCoatDealer;


import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorritra.bsfCoatDealer.app.MyApplication;
import com.lorritra.bsfCoatDealer.composition.WebviewActivity;
import com.lorritra.bsfCoatDealer.composition.main.MainActivity;
import com.lorritra.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README, "Start the app"): mvn -B -q test -Dtest=AppStart. Launches the app as
 * Android would, against the stand-in server: the launcher activity from the manifest, the login
 * page played by a call of its JavaScript object's login as the seeded dealer, the main screen; then a second
 * start with the token kept. Prints each screen it reaches and saves a PNG of it in
 * target/screens/. Not a test of its own: the class name keeps it out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    private static final File SCREENS = new File("target/screens");
    private int shot;

    @Test
    public void start() throws Exception {
        AppRun.reset();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("server: stand-in up on localhost:" + StubServer.PORT);
        System.out.println("app: " + app.getClass().getName() + " created (mApp " + (MyApplication.mApp == app) + ")");

        System.out.println("== first start, no saved token");
        Activity splash = launch(app);
        WebviewActivity login = AppRun.follow(splash, WebviewActivity.class);
        show(login);

        String token = StubServer.login(AppRun.DEALER, AppRun.PASSWORD);
        System.out.println("login page: WebviewInterface.login as " + AppRun.DEALER);
        AppRun.bridge(login).login("{\"token\":\"" + token + "\",\"username\":\"" + AppRun.DEALER
                + "\",\"password\":\"" + AppRun.PASSWORD + "\"}");
        MainActivity main = AppRun.follow(login, MainActivity.class);
        showMain(main);

        System.out.println("== second start, token kept");
        main.finish();
        showMain(AppRun.follow(launch(app), MainActivity.class));
    }

    /** The launcher activity of the manifest, started by its launch intent; the splash shows, then routes after 1 s. */
    private Activity launch(Application app) throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, intent).setup().get();
        show(splash);
        return splash;
    }

    /** The main screen once the pending counts have arrived, and the privacy dialog when it is up. */
    private void showMain(MainActivity main) throws Exception {
        AppRun.idleUntil(() -> texts(main.getWindow().getDecorView()).stream().anyMatch(t -> t.matches("\\d+")));
        show(main);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            save("dialog on " + main.getClass().getSimpleName(), dialog.getWindow().getDecorView());
        }
    }

    private void show(Activity activity) throws Exception {
        save(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
    }

    private void save(String name, View root) throws Exception {
        int width = root.getWidth() > 0 ? root.getWidth() : root.getResources().getDisplayMetrics().widthPixels;
        int height = root.getHeight() > 0 ? root.getHeight() : root.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        SCREENS.mkdirs();
        File file = new File(SCREENS, String.format("%d-%s.png", ++shot, name.replace(' ', '-')));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + name + " -> " + file.getPath());
        List<String> texts = texts(root);
        System.out.println("    " + (texts.isEmpty() ? "(no text)" : String.join(" | ", texts)));
    }

    /** What the screen shows, in layout order: the texts of the shown views and the page of a web view. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (!view.isShown()) {
            return out;
        }
        if (view instanceof WebView) {
            out.add("page " + ((WebView) view).getUrl());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
