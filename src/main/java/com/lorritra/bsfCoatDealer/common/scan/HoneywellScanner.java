/*
 * Claims and releases the device scanner through broadcasts and holds the receiver for its barcode
 * broadcasts, all in static state. Callers must first call init with a context, then set mHandler,
 * then call registerBroadcastReceiver. resetHandler and unregisterBroadcastReceiver both need that
 * receiver to exist. startScanner asks the scanner service to deliver decoded data as broadcasts
 * whose action matches mIntentFilter.
 */
package com.lorritra.bsfCoatDealer.common.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;

public class HoneywellScanner {

    /**
     * Stored statically and used for every register, unregister and broadcast call, so init must
     * run before any of them.
     */
    private static Context mContext;
    private static BroadcastReceiver mBroadcastReceiver;
    private static IntentFilter mIntentFilter = new IntentFilter("com.honeywell.action.BARCODE_DATA");

    //扫描结果将被传递出去，所以需要一个Handler， 此处声明为静态属性
    public static Handler mHandler;

    public static void init(Context context){
        mContext = context;
    }

    /**
     * Casts the stored receiver, so this throws if registerBroadcastReceiver has not run yet.
     */
    public static void resetHandler(Handler handler) {
        ((HoneywellScanResultReceiver) mBroadcastReceiver).reset(handler);
    }

    public static void registerBroadcastReceiver() {
        // Captures mHandler as it is right now. Later changes to the static field reach the
        // receiver only through resetHandler. Each call creates a new receiver and overwrites the
        // reference to any earlier one.
        mBroadcastReceiver = new HoneywellScanResultReceiver(mHandler);
        mContext.registerReceiver(mBroadcastReceiver, mIntentFilter);
    }

    public static void unregisterBroadcastReceiver() {
        mContext.unregisterReceiver(mBroadcastReceiver);
    }

    public static void startScanner() {
        Bundle bundle = new Bundle();
        // These properties turn on data intents and name the action that mIntentFilter listens
        // for, so scan results reach the registered receiver.
        bundle.putBoolean("DPR_DATA_INTENT", true);
        bundle.putString("DPR_DATA_INTENT_ACTION", "com.honeywell.action.BARCODE_DATA");
        Intent dprIntent = new Intent("com.honeywell.aidc.action.ACTION_CLAIM_SCANNER");
        dprIntent.putExtra("com.honeywell.aidc.extra.EXTRA_SCANNER", "dcs.scanner.imager");
        dprIntent.putExtra("com.honeywell.aidc.extra.EXTRA_PROFILE", "Lorritra");
        dprIntent.putExtra("com.honeywell.aidc.extra.EXTRA_PROPERTIES", bundle);
        mContext.sendBroadcast(dprIntent);
    }

    public static void stopScanner() {
        Intent dprIntent = new Intent("com.honeywell.aidc.action.ACTION_RELEASE_SCANNER");
        mContext.sendBroadcast(dprIntent);
    }

}
