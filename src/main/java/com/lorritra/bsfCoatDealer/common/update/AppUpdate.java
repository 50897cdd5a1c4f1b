/*
 * Checks a server for a newer app version, offers a download, saves the APK and starts its
 * installation. checkUpdateInfo runs the check on a background thread, which posts NEW_UPDATE or
 * NO_UPDATE to mHandler. The dialog's download button starts a second thread that streams the file
 * and posts progress and completion back. The install step runs only if the archive's signatures
 * equal those of the installed app; otherwise the file is deleted.
 */
package com.lorritra.bsfCoatDealer.common.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.lorritra.bsfCoatDealer.R;
import com.lorritra.common.dialog.MyDialog;
import com.lorritra.common.util.CloudHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;

public class AppUpdate {

	private String updateMsg = "";
	private String updateTitle = "";
	private String downloadTitle = "";
	private String mChkVerURL = "";
	private String mUpdateURL = "";
	private String mSavePath = "";
	private String mSaveFileName = "";
	private static final int DOWNLOAD_UPDATE = 1;
	private static final int DOWNLOAD_OVER = 2;
	private static final int NEW_UPDATE = 3;
	private static final int NO_UPDATE = 4;

	private ProgressBar mProgressBar;
	private Context mContext;
	/**
	 * Written by the download thread and read by the handler on DOWNLOAD_UPDATE. It is a
	 * percentage of the reported content length.
	 */
	private int progress;
	private Thread checkThread;
	private Thread downloadThread;
	private boolean interceptFlag = false;

	/**
	 * Copied from checkUpdateInfo. When false, a "no update" result stays silent.
	 */
	private boolean isNOUpdateDisplay = false;
	private String packageName = "";



	/**
	 * Created with the looper of the thread that builds this object, so the object must be built
	 * on the main thread for the dialog and toast calls to work.
	 */
	private Handler mHandler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			// '进度条更新
			case DOWNLOAD_UPDATE:
				mProgressBar.setProgress(progress);
				break;
			case DOWNLOAD_OVER:
				// '更新完成，安装程序
				installAPK();
				break;
			case NO_UPDATE:
				if (isNOUpdateDisplay) {
					MyDialog.showToast(mContext, mContext.getResources().getString(R.string.update_no));
				}
				break;
			case NEW_UPDATE:
				// '有新版本弹出提示框，按钮“下载”后执行下载动作
				mUpdateURL = (String) msg.obj;
				String buttonDownload = mContext.getResources().getString(R.string.button_download);
				MyDialog.showAlertDialog(mContext, updateTitle,updateMsg, buttonDownload,"", downloadListener,null);
				break;
			}
			return false;
		}
	});

	// '下载按钮事件
	private DialogInterface.OnClickListener downloadListener = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			showDownloadDialog();
		}
	};

	// '检测线程
	private Runnable mCheckRunnable = new Runnable() {

		@Override
		public void run() {
			// '从服务器获取最新版本
			String ver = CloudHelper.getStringDataOfCloudByPost(mChkVerURL, "UTF-8");
			// Any response containing "http" counts as a new version and becomes the download URL.
			// Anything else means no update.
			if (ver.contains("http")) {
				mHandler.sendMessage(Message.obtain(mHandler, NEW_UPDATE, ver));
			} else {
				mHandler.sendMessage(Message.obtain(mHandler, NO_UPDATE, ver));
			}
		}
	};

	// '下载线程
	private Runnable mDownloadRunnable = new Runnable() {

		@Override
		public void run() {
			URL url;
			FileOutputStream fos = null;
			InputStream is = null;
			HttpURLConnection conn = null;
			try {
				url = new URL(mUpdateURL);
				conn = (HttpURLConnection) url.openConnection();
				conn.connect();
				// This is -1 when the server sends no content length.
				int length = conn.getContentLength();
				is = conn.getInputStream();

				File file = new File(mSavePath);
				if (!file.exists()) {
					// mkdir creates only the last folder, so the parent path must already exist.
					file.mkdir();
				}
				File ApkFile = new File(mSavePath, mSaveFileName);
				fos = new FileOutputStream(ApkFile);
				int count = 0;
				byte buf[] = new byte[1024];

				// Each pass posts progress; for example, 512 of 2048 bytes gives 25. A read of
				// zero or less posts DOWNLOAD_OVER and leaves the loop before anything more is
				// written.
				do {
					int readNum = is.read(buf);
					count += readNum;
					progress = (int) (((float) count / length) * 100);
					// 更新进度
					mHandler.sendEmptyMessage(DOWNLOAD_UPDATE);
					if (readNum <= 0) {
						// 下载完成通知安装
						mHandler.sendEmptyMessage(DOWNLOAD_OVER);
						break;
					}
					fos.write(buf, 0, readNum);
				} while (!interceptFlag);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// Closes the output, then the input, then the connection. An error while closing
				// skips the steps after it.
				try {
					if (fos != null) {
						fos.close();
					}
					if (is != null) {
						is.close();
					}
					if (conn != null) {
						conn.disconnect();
					}
				} catch (IOException e) {
					// 关闭失败时忽略
				}
			}
		}
	};

	/**
	 * Reads the dialog texts from resources right away. packageName is kept only to form the
	 * FileProvider authority.
	 */
	public AppUpdate(Context context,String appPackageName ,String chkVerURL, String savePath, String saveFileName) {
		mContext = context;
		mChkVerURL = chkVerURL;
		mSavePath = savePath;
		mSaveFileName = saveFileName;
		packageName=appPackageName;
		updateTitle = mContext.getResources().getString(R.string.update_title);
		updateMsg = mContext.getResources().getString(R.string.update_msg);
		downloadTitle = mContext.getResources().getString(R.string.download_title);
	}

	/**
	 * Returns at once; the result arrives later through mHandler.
	 */
	public void checkUpdateInfo(boolean noVerAlert) {
		isNOUpdateDisplay = noVerAlert;
		checkThread = new Thread(mCheckRunnable);
		checkThread.start();
		return;
	}

	/**
	 * Keeps the ProgressBar before starting the download thread, because DOWNLOAD_UPDATE messages
	 * write to it.
	 */
	private void showDownloadDialog() {
		View v = LayoutInflater.from(mContext).inflate(R.layout.update_progress, null);

		mProgressBar = v.findViewById(R.id.progress);

		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle(downloadTitle);
		builder.setView(v);
		builder.show();
		downloadAPK();
	}

	private void downloadAPK() {
		downloadThread = new Thread(mDownloadRunnable);
		downloadThread.start();
	}

	/**
	 * Runs on the handler thread after DOWNLOAD_OVER. It returns quietly if the file is missing,
	 * or deletes the file and returns if the signature check fails.
	 */
	private void installAPK() {
		File file = new File(mSavePath, mSaveFileName);
		if (!file.exists())
			return;
		// 安装包签名须与当前应用一致
		if (!hasSameSignatureAsInstalledApp(file)) {
			file.delete();
			return;
		}
		Intent intent= new Intent();
		//执行动作
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		//执行的数据类型
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			//判断是否是AndroidN以及更高的版本
			intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			// The authority is packageName plus ".fileprovider" and must match a FileProvider
			// declared for the app.
			Uri contentUri = FileProvider.getUriForFile(mContext, packageName + ".fileprovider", file);
			intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
		} else {
			intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		}
		mContext.startActivity(intent);
	}

	/**
	 * True only when the archive yields at least one signature and that array equals the installed
	 * app's signatures element by element. An unreadable archive or a missing installed package
	 * gives false.
	 */
	private boolean hasSameSignatureAsInstalledApp(File file) {
		PackageManager pm = mContext.getPackageManager();
		PackageInfo archiveInfo = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
		if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0) {
			return false;
		}
		try {
			// Compares against the context's own package, not against the packageName field.
			PackageInfo installedInfo = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
			return installedInfo.signatures != null && Arrays.equals(archiveInfo.signatures, installedInfo.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
