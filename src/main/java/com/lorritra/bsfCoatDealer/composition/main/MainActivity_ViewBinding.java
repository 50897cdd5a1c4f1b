/*
 * Looks up MainActivity's bottom navigation bar and fragment container by id and assigns them to
 * its fields; unbind clears both and throws IllegalStateException on a second call.
 */
package com.lorritra.bsfCoatDealer.composition.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorritra.bsfCoatDealer.R;
import com.lorritra.common.widget.bottomnavigation.BottomNavigationBar;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Searches the window's decor view, so the content view must be set first, as onCreate
        // does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar1, "field 'bottomNavigationBar'", BottomNavigationBar.class);
        target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // target doubles as the bound flag: nulling it right after makes any repeat call fail
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottomNavigationBar = null;
        target.mainContainer = null;
    }
}
