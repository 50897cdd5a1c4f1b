package com.lorritra.bsfCoatDealer.common.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.widget.ProgressBar;

import com.lorritra.bsfCoatDealer.AppRun;
import com.lorritra.bsfCoatDealer.R;
import com.lorritra.bsfCoatDealer.composition.login.LoginActivity;
import com.lorritra.bsfCoatDealer.composition.main.MainActivity;
import com.lorritra.stub.server.HttpsStubServer;
import com.lorritra.stub.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import javax.net.ssl.HttpsURLConnection;

/**
 * The update check at its own https://d.example URL, which the run's hosts file
 * (jdk.net.hosts.file, pom.xml) points at this machine; the device trusts the server's certificate.
 */
@RunWith(RobolectricTestRunner.class)
public class APKUpdateTest {

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
        HttpsURLConnection.setDefaultSSLSocketFactory(HttpsStubServer.start("d.example").getSocketFactory());
        // The download goes to external storage, so the storage state is set to mounted first.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void aNewerVersionIsOfferedAndDownloaded() throws Exception {
        // The latest version the server reports; with this value an offer is expected after
        // sign-in.
        StubServer.setLatestVersion("1.0.1");
        MainActivity main = AppRun.signIn(AppRun.DEALER);

        String title = main.getString(R.string.update_title);
        // Polls until the latest alert exists and its title equals the update title resource.
        AppRun.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && title.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.update_msg), shadowOf(offer).getMessage().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Comparing by identity catches the moment the download dialog replaces the offer as the
        // latest alert.
        AppRun.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != offer);
        AlertDialog download = ShadowAlertDialog.getLatestAlertDialog();
        ProgressBar progress = download.findViewById(R.id.progress);
        // The folder named after the package on external storage; it must exist and end up empty.
        File saveDir = new File(Environment.getExternalStorageDirectory(), main.getPackageName());
        // Every byte counted (the end-of-stream read's -1 leaves it at 99); the package is not
        // signed as the app is, so the signature check deletes it and installs nothing.
        AppRun.idleUntil(() -> progress.getProgress() == 99 && saveDir.isDirectory() && saveDir.list().length == 0);
    }

    @Test
    public void theSameVersionOffersNothing() {
        AppRun.open(LoginActivity.class);
        // A single version query proves the check ran; the extra second of idling gives any late
        // offer time to appear before asserting there is none.
        AppRun.idleUntil(() -> StubServer.versionChecks() == 1);
        long end = System.currentTimeMillis() + 1000;
        AppRun.idleUntil(() -> System.currentTimeMillis() > end);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
