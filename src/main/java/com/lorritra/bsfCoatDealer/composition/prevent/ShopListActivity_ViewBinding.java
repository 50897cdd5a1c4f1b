/*
 * Attaches ShopListActivity's five view fields, including the list and the pull-to-refresh frame,
 * to their views by id, and sends back-icon clicks to its onClick. unbind clears them and the
 * listener and throws if called twice.
 */
package com.lorritra.bsfCoatDealer.composition.prevent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorritra.bsfCoatDealer.R;
import com.lorritra.common.widget.pulltorefresh.PtrFrameLayout;

public class ShopListActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a second unbind finds it null and throws.
     */
    private ShopListActivity target;

    /**
     * The back icon is the only view with a listener, so it is the only one kept.
     */
    private View ivBackView;

    @UiThread
    public ShopListActivity_ViewBinding(ShopListActivity target) {
        // Searches under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopListActivity_ViewBinding(final ShopListActivity target, View source) {
        this.target = target;

        View view;
        target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        ivBackView = view;
        // Debounced: a quick double tap on back reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These lookups throw if the layout lacks the id or the view has another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.findPullRefreshHeader = Utils.findRequiredViewAsType(source, R.id.find_pull_refresh_header, "field 'findPullRefreshHeader'", PtrFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_location = null;
        target.tv_title = null;
        target.iv_back = null;
        target.recyclerView = null;
        target.findPullRefreshHeader = null;

        // Removing the listener drops the view's reference back to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
