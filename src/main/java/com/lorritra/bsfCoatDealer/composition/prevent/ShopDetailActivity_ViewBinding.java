/*
 * Attaches ShopDetailActivity's six view fields to their views by id and sends back-icon clicks to
 * its onClick. unbind clears the fields and that listener and may run only once.
 */
package com.lorritra.bsfCoatDealer.composition.prevent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorritra.bsfCoatDealer.R;

public class ShopDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind, whose null check uses it to refuse a second call.
     */
    private ShopDetailActivity target;

    /**
     * Only the back icon gets a listener, so it is the only view kept for removal.
     */
    private View ivBackView;

    @UiThread
    public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
        // Looks up views under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is not a TextView.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        ivBackView = view;
        // Debounced, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_link = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tv_link'", TextView.class);
        target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_title = null;
        target.iv_back = null;
        target.tv_address = null;
        target.tv_time = null;
        target.tv_link = null;
        target.tv_shop_name = null;

        // The listener is cleared after the fields, so the view no longer points back to the
        // activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
