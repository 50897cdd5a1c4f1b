/*
 * Connects LoginActivity's annotated fields to views found by id under a root view and sends
 * clicks on the login view to the activity's onClick through a debouncing listener. unbind clears
 * the fields and the listener; a second call throws IllegalStateException.
 */
package com.lorritra.bsfCoatDealer.composition.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorritra.bsfCoatDealer.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View loginView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // With no explicit root, the window's decor view is searched, so setContentView must run
        // before binding, as onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View view) {
        this.target = target;

        target.et_userName = Utils.findRequiredViewAsType(view,
                R.id.et_userName, "field 'et_userName'", EditText.class);
        target.et_password = Utils.findRequiredViewAsType(view,
                R.id.et_password, "field 'et_password'", EditText.class);
        // findRequiredView fails when the id is absent; the description names both the field and
        // the onClick method for that failure message.
        View tvLogin = Utils.findRequiredView(view, R.id.tv_login, "field 'tv_login' and method 'onClick'");
        target.tv_login = Utils.castView(tvLogin, R.id.tv_login, "field 'tv_login'",
                TextView.class);
        // Kept so unbind can detach the click listener after the target reference is cleared.
        loginView = tvLogin;
        tvLogin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.cb_password = Utils.findRequiredViewAsType(view,
                R.id.cb_password, "field 'cb_password'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // target doubles as the bound flag: it is nulled next, so any repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_userName = null;
        target.et_password = null;
        target.tv_login = null;
        target.cb_password = null;

        loginView.setOnClickListener(null);
        loginView = null;
    }
}
