/*
 * Receives barcode broadcasts and forwards each one to a replaceable Handler as a READ_RESULT
 * message. An intent with the barcode action and a version of 1 or more carries the decoded text
 * and plays a sound first. Any other intent sends an empty string, so the handler gets exactly one
 * message per broadcast.
 */
package com.lorritra.bsfCoatDealer.common.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.lorritra.bsfCoatDealer.app.MyApplication;

public class HoneywellScanResultReceiver extends BroadcastReceiver {

    /**
     * 扫描结果
     */
    public static final int READ_RESULT = 991; // 扫描结果

    /**
     * Set by the constructor or by reset. onReceive sends to it without a null check, so it must
     * be non-null before any broadcast arrives.
     */
    private Handler mHandler = null;

    // 更换接收扫描结果的Handler
    public void reset(Handler handler) {
        mHandler = handler;
    }

    public HoneywellScanResultReceiver(Handler handler) {
        mHandler = handler;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        //解析广播，预期你的扫描结果
        if ("com.honeywell.action.BARCODE_DATA".equals(intent.getAction())) {
            //获取版本号
            int honeyWellVersion = intent.getIntExtra("version", 0);
            // A missing version extra reads as 0, and that case is reported as an empty result.
            if (honeyWellVersion >= 1) {
                //获取解码后的条形码
                String data  = intent.getStringExtra("data");
                MyApplication.playSound(0);
                // The data is null if the intent has no "data" extra, and it is passed on as is.
                mHandler.sendMessage(Message.obtain(mHandler, READ_RESULT, data));
            } else {
                mHandler.sendMessage(Message.obtain(mHandler, READ_RESULT, ""));
            }
        } else {
            mHandler.sendMessage(Message.obtain(mHandler, READ_RESULT, ""));
        }
    }


    private String bytesToHexString(byte[] bytes){
        String hexString= "";
        if(bytes != null){
            hexString +="[";
            for(int index = 0;index<bytes.length;index++){
                hexString +="0x"+Integer.toHexString(bytes[index]) + ", ";
            }
            hexString = hexString.substring(0,hexString.length()-2) + "]";

        }else{
            hexString ="[]";
        }
        return hexString;
    }
}
