/*
 * Connects PreventActivity's seven view fields to the views with their ids and sends clicks on
 * five of them to its onClick; unbind undoes both. The constructor runs the lookups in field order
 * and throws if a required id is missing from the layout. unbind may run only once.
 */
package com.lorritra.bsfCoatDealer.composition.prevent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorritra.bsfCoatDealer.R;

public class PreventActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; the null check in unbind relies on it.
     */
    private PreventActivity target;

    /**
     * The five clickable views are kept here so their listeners can still be removed after the
     * activity's fields are cleared.
     */
    private View ivRefrashView;
    private View linearShopView;
    private View ivBackView;
    private View tvQueryHistoryView;
    private View tvPreventView;

    @UiThread
    public PreventActivity_ViewBinding(PreventActivity target) {
        // Searches the whole window, starting from the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PreventActivity_ViewBinding(final PreventActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description when the id is absent, and castView then
        // checks the view's type.
        view = Utils.findRequiredView(source, R.id.iv_refrash, "field 'iv_refrash' and method 'onClick'");
        target.iv_refrash = Utils.castView(view, R.id.iv_refrash, "field 'iv_refrash'", ImageView.class);
        ivRefrashView = view;
        // DebouncingOnClickListener drops further clicks on any debounced view until the main
        // thread runs its posted re-enable, so a quick double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_shop, "field 'linear_shop' and method 'onClick'");
        target.linear_shop = Utils.castView(view, R.id.linear_shop, "field 'linear_shop'", LinearLayout.class);
        linearShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_query_history, "field 'tv_query_history' and method 'onClick'");
        target.tv_query_history = Utils.castView(view, R.id.tv_query_history, "field 'tv_query_history'", TextView.class);
        tvQueryHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These two are display-only, so they are looked up and cast in one step and get no
        // listener.
        target.tv_location_des = Utils.findRequiredViewAsType(source, R.id.tv_location_des, "field 'tv_location_des'", TextView.class);
        target.tv_shop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tv_shop'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_prevent, "field 'tv_prevent' and method 'onClick'");
        target.tv_prevent = Utils.castView(view, R.id.tv_prevent, "field 'tv_prevent'", TextView.class);
        tvPreventView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PreventActivity target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields leaves the activity holding no view references.
        target.iv_refrash = null;
        target.linear_shop = null;
        target.iv_back = null;
        target.tv_query_history = null;
        target.tv_location_des = null;
        target.tv_shop = null;
        target.tv_prevent = null;

        // Listeners are removed and the views dropped, ending the link from each view back to the
        // activity.
        ivRefrashView.setOnClickListener(null);
        ivRefrashView = null;
        linearShopView.setOnClickListener(null);
        linearShopView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvQueryHistoryView.setOnClickListener(null);
        tvQueryHistoryView = null;
        tvPreventView.setOnClickListener(null);
        tvPreventView = null;
    }
}
