/*
 * Delivers barcode scans to subclasses through the abstract getScanResult. In onResume it passes
 * its Handler to the static HoneywellScanner, starts that scanner, and registers scanReceiver for
 * a fixed broadcast action. onPause undoes all three. Honeywell results come in as Handler
 * messages. Broadcast results come in through scanReceiver, which also plays a beep. Both are
 * cleaned by CodeRuleUtils.getCodeWithHttp before they reach getScanResult. A separate ScanManager
 * path, initYouBoXunScan paired with stopYouBoXunScan, passes the decoded bytes through
 * mScanReceiver without that cleaning.
 */
package com.lorritra.bsfCoatDealer.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.device.ScanManager;
import android.os.Handler;
import android.os.Message;

import com.lorritra.bsfCoatDealer.common.CodeRuleUtils;
import com.lorritra.bsfCoatDealer.common.scan.HoneywellScanResultReceiver;
import com.lorritra.bsfCoatDealer.common.scan.HoneywellScanner;
import com.lorritra.common.base.BaseActivity;

public abstract class BaseResultActivity extends BaseActivity {
    private ScanManager mScanManager;
    private String SCANACTION = "com.android.server.scannerservice.winsafebroadcast";

    @Override
    protected void onResume() {
        super.onResume();
        // HoneywellScanner.mHandler is a static field shared by all screens, so the activity
        // resumed last receives the scans; it is set before the scanner starts so that no result
        // arrives while it still points elsewhere.
        HoneywellScanner.mHandler = mHandler;
        HoneywellScanner.registerBroadcastReceiver();
        HoneywellScanner.startScanner();
        IntentFilter intentFilter = new IntentFilter(SCANACTION);
        // The highest possible priority puts this receiver first when the scan action is sent as
        // an ordered broadcast.
        intentFilter.setPriority(Integer.MAX_VALUE);
        registerReceiver(scanReceiver, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        HoneywellScanner.unregisterBroadcastReceiver();
        HoneywellScanner.stopScanner();
        // This matches the registerReceiver in onResume; Android throws IllegalArgumentException
        // when unregistering a receiver that is not registered, so the two must stay paired.
        unregisterReceiver(scanReceiver);
    }

    private static final String SCAN_ACTION_YOUBOXUN = "android.intent.ACTION_DECODE_DATA"; //default action
    private BroadcastReceiver mScanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            byte[] barcode = intent.getByteArrayExtra("barcode");
            if (barcode == null) {
                return;
            }
            int barcodelen = intent.getIntExtra("length", 0);
            // The reported length is clamped to the byte array, so the String constructor cannot
            // go out of bounds; for example, length 20 with 12 bytes gives 12, and a negative
            // length gives 0.
            barcodelen = Math.max(0, Math.min(barcodelen, barcode.length));
            // The bytes are decoded with the platform's default charset.
            String barcodeStr = new String(barcode, 0, barcodelen);
            getScanResult(barcodeStr);
        }
    };

    private void initYouBoXunScan() {
        // The scanner is opened and switched to broadcast output only once per activity instance,
        // but the receiver below is registered again on every call.
        if (mScanManager == null) {
            mScanManager = new ScanManager();
            mScanManager.openScanner();
            //广播方式：0，否则1
            mScanManager.switchOutputMode(0);
        }

        IntentFilter filter = new IntentFilter();
        // 读取扫描器配置的广播 action 名称
        int[] idbuf = new int[]{200000, 200002};
        // Only the first returned value is used as the action; if it is null or empty, the fixed
        // default action is registered instead.
        String[] value_buf = mScanManager.getParameterString(idbuf);
        if (value_buf != null && value_buf[0] != null && !value_buf[0].equals("")) {
            filter.addAction(value_buf[0]);
        } else {
            filter.addAction(SCAN_ACTION_YOUBOXUN);
        }
        registerReceiver(mScanReceiver, filter);
    }

    private void stopYouBoXunScan() {
        if (mScanManager != null) {
            mScanManager.stopDecode();
        }
        // This must follow initYouBoXunScan, because unregistering mScanReceiver when it was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(mScanReceiver);
    }

    BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(SCANACTION)) {
                // Sound 0 is the beep that MyApplication.initSound loads; only this broadcast path
                // plays it.
                MyApplication.playSound(0);
                String scanData = CodeRuleUtils.getCodeWithHttp(intent.getStringExtra("scannerdata"));
                getScanResult(scanData);
            }
        }
    };


    /**
     * A Handler built without a Looper argument binds to the creating thread's Looper, here the
     * main thread, so getScanResult runs on the UI thread.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // 991：扫描器返回的扫码数据
            if (message.what == HoneywellScanResultReceiver.READ_RESULT) {
                String scanData = (String) message.obj;
                scanData = CodeRuleUtils.getCodeWithHttp(scanData);
                getScanResult(scanData);
            }
            // Returning false lets the Handler's own handleMessage run after this callback; here
            // that method does nothing.
            return false;
        }
    });

    /**
     * 获取扫码结果
     *
     * @param result
     */
    protected abstract void getScanResult(String result);
}
