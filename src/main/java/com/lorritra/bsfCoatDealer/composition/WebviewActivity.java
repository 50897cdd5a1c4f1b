/*
 * Hosts a web page inside an AgentWeb view and picks which page to load from an integer operate
 * type; most pages carry the stored token as a query parameter. The type and a barcode arrive
 * through getEventBean. A non-empty tokenError intent extra forces type 0, which is the login
 * page. Page script reaches native code through the WebviewInterface object registered as
 * basfdealer, and that object can call init after a login. init loads account data, stores it in
 * shared preferences, opens MainActivity and closes this screen, while onDialogClick records the
 * privacy consent.
 */
package com.lorritra.bsfCoatDealer.composition;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.lorritra.bsfCoatDealer.MainDataManager;
import com.lorritra.bsfCoatDealer.R;
import com.lorritra.bsfCoatDealer.composition.main.MainActivity;
import com.lorritra.bsfCoatDealer.composition.prevent.PreventActivity;
import com.lorritra.bsfCoatDealer.dialog.ProtrolDialog;
import com.lorritra.bsfCoatDealer.entities.InitData;
import com.lorritra.bsfCoatDealer.rxjava.ErrorDisposableObserver;
import com.lorritra.common.CommonConfig;
import com.lorritra.common.base.BaseActivity;
import com.lorritra.common.model.Entity.EventBean;

public class WebviewActivity extends BaseActivity implements ProtrolDialog.OnDialogClickListener {
    /**
     * Selects the page in getUrl. It stays 0, the login page, unless an event sets it or
     * tokenError forces it back to 0.
     */
    public int operateType = 0;
    /**
     * Only getUrl's case 13 reads this field, and that case loads whatever value it holds.
     */
    String url;
    @BindView(R.id.container)
    LinearLayout container;
    protected AgentWeb mAgentWeb;
    WebviewInterface webviewInterface;
    /**
     * Barcode text taken from the last event's message; cases 7, 11 and 12 put it into the URL.
     */
    String result;
    /**
     * Non-empty when the screen is opened with a tokenError extra; WebviewInterface.login then
     * finishes this screen instead of calling init.
     */
    public String tokenError;
    /**
     * Only the SSL callback changes behaviour here; URL overrides fall through to AgentWeb's
     * default handling.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load instead of proceeding with it.
            handler.cancel();
        }
    };

    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    @Override
    protected void getEventBean(EventBean event) {
        // An empty operate type keeps the current value. A non-empty one must be a decimal integer
        // string, as Integer.valueOf throws NumberFormatException otherwise.
        if (!TextUtils.isEmpty(event.getOperateType())) {
            operateType = Integer.valueOf(event.getOperateType());
        }
        // Always overwritten, even with a null or empty message, so a later getUrl uses only this
        // event's barcode.
        result = event.getMsg();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_webview);
        unbinder = ButterKnife.bind(this);
        tokenError = getIntent().getStringExtra("tokenError");
        // This runs after super.onCreate, so it overrides any operate type set earlier and makes
        // the first page the login page.
        if (!TextUtils.isEmpty(tokenError)) {
            operateType = 0;
        }
        // The page is loaded with the operate type known at this point; a later event changes the
        // field but does not reload the page.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()// 默认进度条
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setAgentWebWebSettings(new AbsAgentWebSettings() {
                    @Override
                    public IAgentWebSettings toSetting(WebView webView) {
                        IAgentWebSettings settings = super.toSetting(webView);
                        /**
                         * LOAD_DEFAULT: 根据cache-control决定是否从网络上取数据。
                         * LOAD_NO_CACHE: 不使用缓存，只从网络获取数据。
                         * LOAD_CACHE_ONLY: 不使用网络，只读取本地缓存数据。
                         * LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
                         */
                        settings.getWebSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                        return settings;
                    }

                    @Override
                    protected void bindAgentWebSupport(AgentWeb agentWeb) {
                    }

                })
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .go(getUrl(operateType));
        // Registered under the name basfdealer, so page script calls methods such as
        // basfdealer.login(json); the object holds references to this activity and the same
        // AgentWeb.
        webviewInterface = new WebviewInterface(mAgentWeb, this,mDataManager);
        mAgentWeb.getJsInterfaceHolder().addJavaObject("basfdealer", webviewInterface);
    }


    /**
     * Maps an operate type to a page under CommonConfig.BASE_URL_WEB and appends the stored token
     * to every page except login. For example, type 7 with token T and result 123 gives
     * BASE/fangweichaxun.html?token=T&barcode=123. A type with no case returns the empty string,
     * and any null argument is written into the URL as the text null.
     */
    public String getUrl(int operateType) {
        String url = "";
        String token = mDataManager.getSPData("token");
        switch (operateType) {
            case 8:
                url = String.format("%s/fangcuanhuo.html?token=%s", CommonConfig.BASE_URL_WEB, token);
                break;
            case 18:
                url = String.format("%s/suanhuoHistory.html?token=%s", CommonConfig.BASE_URL_WEB, token);
                break;
            case 0:
                url = String.format("%s/login.html", CommonConfig.BASE_URL_WEB);
                break;
            case 7:
                url = String.format("%s/fangweichaxun.html?token=%s&barcode=%s", CommonConfig.BASE_URL_WEB, token, result);
                break;
            case 11:
                // Longitude, latitude and shop come from static fields of PreventActivity, so they
                // hold whatever values those fields have when this runs.
                url = String.format("%s/checkResultOfcuanhuo.html?token=%s&barcode=%s&lng=%s&lat=%s&shopId=%s", CommonConfig.BASE_URL_WEB, token,
                        result,
                        PreventActivity.longitude, PreventActivity.latitude,
                        PreventActivity.shopId);
                break;
            case 6:
                url = String.format("%s/inventoryCheck.html?token=%s", CommonConfig.BASE_URL_WEB, token);
                break;
            case 9:
                url = String.format("%s/traceSource.html?token=%s", CommonConfig.BASE_URL_WEB, token);
                break;
            case 12:
                url = String.format("%s/traceSourceResult.html?token=%s&barcode=%s", CommonConfig.BASE_URL_WEB, token, result);
                break;
            case 105:
                url = String.format("%s/forecastQuery.html?token=%s", CommonConfig.BASE_URL_WEB, token);
                break;
            case 104:
                url = String.format("%s/forecastResult.html?token=%s", CommonConfig.BASE_URL_WEB, token);
                break;
            case 101:
                url = String.format("%s/placeOrder.html?token=%s", CommonConfig.BASE_URL_WEB, token);
                break;
            case 102:
                url = String.format("%s/ordertemplate.html?token=%s", CommonConfig.BASE_URL_WEB, token);
                break;
            case 103:
                url = String.format("%s/orderHistory.html?token=%s", CommonConfig.BASE_URL_WEB, token);
                break;
            case 111:
                url = String.format("%s/modifyName.html?token=%s", CommonConfig.BASE_URL_WEB, token);
                break;
            case 112:
                url = String.format("%s/modifyPassword.html?token=%s", CommonConfig.BASE_URL_WEB, token);
                break;
            case 113:
                url = String.format("%s/addressInfo.html?token=%s", CommonConfig.BASE_URL_WEB, token);
                break;
            case 114:
                url = String.format("%s/contactUs.html?token=%s", CommonConfig.BASE_URL_WEB, token);
                break;
            case 115:
                url = String.format("%s/privacy.html?token=%s", CommonConfig.BASE_URL_WEB, token);
                break;
            case 13:
                url = this.url;
                break;
            default:
                break;
        }
        return url;
    }

    /**
     * Shows the consent dialog only when no isPrivacy value is stored; once a value is saved, this
     * check skips the dialog.
     */
    private void initPrivacyDialog() {
        String privacy = mDataManager.getSPData("isPrivacy");
        if (TextUtils.isEmpty(privacy)) {
            new ProtrolDialog(this).show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first, for example to step back through page history. The
        // activity's default handling runs only when AgentWeb reports the key as unhandled.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // The web view is paused before the activity, and onResume resumes it before the activity
        // as well.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is destroyed after super.onDestroy, as the last step of the teardown.
        mAgentWeb.getWebLifeCycle().onDestroy();
    }

    public void init() {
        // Fetches account data. The observer shows a progress dialog when it starts and hides it
        // in onComplete.
        addDisposable(MainDataManager.getInstance(mDataManager).init(new ErrorDisposableObserver<InitData>() {
            @Override
            protected void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onNext(InitData initDatas) {
                // MainActivity is started before the data is read and saved, and this screen
                // finishes only after all the saves.
                startActivity(new Intent(mContext, MainActivity.class));
                // Only the first role and the first button group are kept. The group's buttons, id
                // and userId go to the menu, id and userId keys.
                String user_roles = initDatas.getData().getRoles().get(0);
                String buttons = initDatas.getData().getButtons().get(0).getButtons();
                // Stored as the text of the flag, so any saved value, even false, is non-empty and
                // makes initPrivacyDialog skip the dialog.
                String isPrivacy = String.valueOf(initDatas.getData().isPrivacy());
                String id = initDatas.getData().getButtons().get(0).getId();
                String userId = initDatas.getData().getButtons().get(0).getUserId();
                //保存
                mDataManager.saveSPData("roles", user_roles);
                mDataManager.saveSPData("menu", buttons);
                mDataManager.saveSPData("id", id);
                mDataManager.saveSPData("userId", userId);
                mDataManager.saveSPData("name", initDatas.getData().getUser().getName());
                mDataManager.saveSPData("phone", initDatas.getData().getUser().getPhone());
                mDataManager.saveSPData("isPrivacy", isPrivacy);
                finish();
            }

            public void onComplete() {
                hiddenProgressDialog();
            }
        }));
    }

    @Override
    public void onDialogClick(View view) {
        // Cancel closes this screen and confirm records consent as the string true; clicks on any
        // other view do nothing.
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_confirm:
                mDataManager.saveSPData("isPrivacy", "true");
                break;
        }
    }
}
