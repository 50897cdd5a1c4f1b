package com.lorritra.common.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.Unbinder;

import com.lorritra.bsfCoatDealer.R;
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
 * Base of the fragments. A fragment receives EventBeans while its view exists, from onViewCreated
 * to onDestroyView, so getEventBean may use the views.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Ready from onAttach, so onCreateView can use it.
     */
    protected DataManager mDataManager;
    /**
     * Set by the subclass after binding its views; unbound in onDestroyView.
     */
    protected Unbinder unbinder;

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Context appContext = context.getApplicationContext();
        SharePreferenceHelper sharePreferenceHelper = new SharePreferenceHelper(appContext);
        mDataManager = new DataManager(appContext, new HttpHelper(sharePreferenceHelper),
                sharePreferenceHelper, new DataBaseHelper(appContext));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * The requests of the view are disposed of with it; a view made again may add new ones.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        mCompositeDisposable.clear();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventBusBean(EventBean eventBean) {
        getEventBean(eventBean);
    }

    protected abstract void getEventBean(EventBean eventBean);

    /**
     * Posts sticky, so a screen started right after receives it when it registers.
     */
    public void postEventBus(EventBean eventBean) {
        EventBus.getDefault().postSticky(eventBean);
    }

    protected void addDisposable(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    protected void showProgressDialog() {
        MyDialog.showProgressDialog(getActivity(), R.string.progress_title, R.string.progress_loading_msg);
    }

    protected void hiddenProgressDialog() {
        MyDialog.dismissProgressDialog();
    }
}
