/*
 * Fills the three placeholders of the version-check URL with the check action, the app name
 * constant and the installed version name. It then starts an AppUpdate check that saves the APK in
 * a folder named after the app's package under external storage. noVerAlert decides whether a "no
 * update" result is shown to the user.
 */
package com.lorritra.bsfCoatDealer.common.update;

import android.content.Context;

import com.lorritra.bsfCoatDealer.data.Constant;
import com.lorritra.common.util.CommonHelper;

public class APKUpdate {
	public static void checkAPKVersion(Context context,String packageName, boolean noVerAlert) {
        String savePath = CommonHelper.getExternalStoragePath() + "/" + CommonHelper.getAppPackageName(context);
        String chkVerURL = "https://d.example/apk/UpdateService.ashx?action={0}&appName={1}&appVer={2}&appType=android";
        chkVerURL = chkVerURL.replace("{0}", "chkver");
        chkVerURL = chkVerURL.replace("{1}", Constant.APK_NAME);
        chkVerURL = chkVerURL.replace("{2}", CommonHelper.getAppVersionName(context));
        AppUpdate apkUpdate = new AppUpdate(context,packageName, chkVerURL, savePath,
                Constant.APK_NAME + ".apk");
        apkUpdate.checkUpdateInfo(noVerAlert);
	}
	
}
