/*
 * Shows a full-screen splash image for one second, then routes by stored login state. With no
 * saved token it posts an EventBean of operate type "0" and opens the web view screen; otherwise
 * it opens the main screen. Either way the splash finishes, so Back does not return to it.
 */
package com.lorritra.bsfCoatDealer.composition.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorritra.bsfCoatDealer.R;
import com.lorritra.bsfCoatDealer.composition.WebviewActivity;
import com.lorritra.bsfCoatDealer.composition.main.MainActivity;
import com.lorritra.common.base.BaseActivity;
import com.lorritra.common.model.Entity.EventBean;

public class SplashActivity  extends BaseActivity {
    @BindView(R.id.iv_splash)
    SimpleDraweeView simpleDraweeView;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the base class already sees false if it reads the flag
        // during its own onCreate.
        isImmersionBar=false;
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, because Android throws if a window
        // feature is requested after content is set.
        setFullScreen();
        setContentView(R.layout.activity_splash);
        // Binding must follow setContentView so that iv_splash exists; the unbinder is kept in the
        // base class field.
        unbinder = ButterKnife.bind(this);
        simpleDraweeView.setImageResource(R.drawable.bg_splash);
        goLogin();
    }

    private void setFullScreen() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void goLogin() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(mDataManager.getSPData("token"))) {
                    EventBean eventBean = new EventBean();
                    eventBean.setOperateType("0");
                    postEventBus(eventBean);
                    startActivity(new Intent(SplashActivity.this, WebviewActivity.class));
                } else {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                }
                finish();
            }
        }, 1000);
    }

    @Override
    protected void getEventBean(EventBean eventBean) {

    }
}
