package com.lorritra.common.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.Unbinder;

import com.lorritra.bsfCoatDealer.R;
import com.lorritra.common.AppComponent;
import com.lorritra.common.GlobalAppComponent;
import com.lorritra.common.dialog.MyDialog;
import com.lorritra.common.model.DataManager;
import com.lorritra.common.model.Entity.EventBean;
import com.lorritra.common.model.dao.DataBaseHelper;
import com.lorritra.common.model.http.HttpHelper;
import com.lorritra.common.model.sp.SharePreferenceHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the screens. A screen is handed its input as a sticky EventBean: the caller posts it
 * (postEventBus) and starts the screen, which receives it in getEventBean while super.onCreate
 * runs. The screen stays registered until onDestroy, so it also gets the events posted while
 * another screen is in front of it.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Public: WebviewInterface reads it from outside.
     */
    public DataManager mDataManager;
    protected Context mContext;
    /**
     * Set by the subclass after binding its views; unbound in onDestroy.
     */
    protected Unbinder unbinder;
    /**
     * Colours the status bar. Set it before super.onCreate to keep the system's.
     */
    protected boolean isImmersionBar = true;
    /**
     * The event handed to this screen. It is the very instance that was posted, so changing it
     * and posting it again hands the same object on.
     */
    protected EventBean eventBusBean = new EventBean();

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        Context appContext = getApplicationContext();
        SharePreferenceHelper sharePreferenceHelper = new SharePreferenceHelper(appContext);
        mDataManager = new DataManager(appContext, new HttpHelper(sharePreferenceHelper),
                sharePreferenceHelper, new DataBaseHelper(appContext));
        super.onCreate(savedInstanceState);
        if (isImmersionBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.c_blue));
        }
        // A sticky EventBean waiting for this screen is delivered inside register, before the
        // subclass's onCreate goes on.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        mCompositeDisposable.clear();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    /**
     * Only an event that is the current sticky EventBean becomes eventBusBean. A plain post of
     * another instance, such as the search text a history screen sends to its own tabs, reaches
     * getEventBean but leaves the hand-over event in place.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventBusBean(EventBean eventBean) {
        if (eventBean == EventBus.getDefault().getStickyEvent(EventBean.class)) {
            eventBusBean = eventBean;
        }
        getEventBean(eventBean);
    }

    protected abstract void getEventBean(EventBean eventBean);

    /**
     * Posts sticky, so a screen started right after receives it when it registers.
     */
    public void postEventBus(EventBean eventBean) {
        EventBus.getDefault().postSticky(eventBean);
    }

    protected void showShortToast(String message) {
        MyDialog.showToast(this, message);
    }

    /**
     * The subscription is disposed of when this screen is destroyed.
     */
    protected void addDisposable(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    /**
     * May be called from any thread; the dialog is shown on the main thread.
     */
    protected void showProgressDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyDialog.showProgressDialog(BaseActivity.this, R.string.progress_title, R.string.progress_loading_msg);
            }
        });
    }

    protected void hiddenProgressDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyDialog.dismissProgressDialog();
            }
        });
    }

    protected void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    protected AppComponent getAppComponent() {
        return GlobalAppComponent.getAppComponent();
    }

    protected void addFragment(int containerViewId, Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .add(containerViewId, fragment, tag)
                .commit();
    }

    protected String getStringById(int resId) {
        return getResources().getString(resId);
    }
}
