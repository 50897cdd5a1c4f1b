/*
 * Exposes native actions to the page loaded in WebviewActivity, which registers an instance under
 * the name basfdealer. Each method is called from page script with one string argument.
 * gobackLogin and goBack end the screen, getName and login write shared-preference values, and the
 * two query methods post an event and open the barcode scanner. login then either continues into
 * WebviewActivity.init or just finishes, depending on the activity's tokenError.
 */
package com.lorritra.bsfCoatDealer.composition;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.google.zxing.activity.NewCaptureActivity;
import com.just.agentweb.AgentWeb;
import com.lorritra.bsfCoatDealer.data.Constant;
import com.lorritra.bsfCoatDealer.entities.LoginBean;
import com.lorritra.common.model.DataManager;
import com.lorritra.common.model.Entity.EventBean;

public class WebviewInterface {
    private AgentWeb agent;
    private WebviewActivity activity;
    DataManager mDataManager;

    public WebviewInterface(AgentWeb agent, WebviewActivity coatActivity, DataManager dataManager) {
        this.mDataManager = dataManager;
        this.agent = agent;
        this.activity = coatActivity;
    }

    @JavascriptInterface
    public void gobackLogin(String param) {
        // Clears the stored login data and reports RESULT_OK to the caller before closing the
        // screen.
        activity.mDataManager.clearLoginInfo();
        activity.setResult(Activity.RESULT_OK, new Intent());
        activity.finish();
    }

    @JavascriptInterface
    public void goBack(String param) {
        activity.finish();
    }

    @JavascriptInterface
    public void getName(String param) {
        activity.mDataManager.saveSPData("name", param);
    }

    @JavascriptInterface
    public void fleeingQuery(String param) {
        // The event is posted before the scanner starts and carries the check-result operate type
        // with scan type 1.
        EventBean event = new EventBean(Constant.EVENTID_MENU, Constant.OPERATE_TRANSREGIONAL_CHECK_RESULT);
        event.setScanType("1");
        activity.postEventBus(event);
        activity.startActivity(new Intent(activity, NewCaptureActivity.class));
    }

    @JavascriptInterface
    public void traceabilityQuery(String param) {
        EventBean event = new EventBean(Constant.EVENTID_MENU, Constant.OPERATE_TRACE_CHECK_RESULT);
        event.setScanType("1");
        activity.postEventBus(event);
        activity.startActivity(new Intent(activity, NewCaptureActivity.class));
    }

    @JavascriptInterface
    public void login(String jsonData) {
        // jsonData must be JSON that maps onto LoginBean; the token saved from it is the one
        // getUrl later appends to page URLs.
        LoginBean loginBean = new Gson().fromJson(jsonData, LoginBean.class);
        mDataManager.saveSPData("token", loginBean.getToken());
        mDataManager.saveSPData("userName", loginBean.getUsername());
        mDataManager.saveSPData("password", loginBean.getPassword());

        // Without a tokenError, init loads account data and opens the main screen. After a token
        // error, the new token is saved and the screen simply closes.
        if(TextUtils.isEmpty(activity.tokenError)){
            activity.init();
        }else {
            activity.finish();
        }
    }
}
