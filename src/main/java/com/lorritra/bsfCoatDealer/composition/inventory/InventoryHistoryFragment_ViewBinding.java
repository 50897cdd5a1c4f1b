/*
 * Assigns InventoryHistoryFragment's recycler view and pull-to-refresh layout from the fragment's
 * inflated view by id, throwing if either is missing or of another type. unbind clears both fields
 * and the stored target, and a second call throws.
 */
package com.lorritra.bsfCoatDealer.composition.inventory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorritra.bsfCoatDealer.R;
import com.lorritra.common.widget.pulltorefresh.PtrFrameLayout;

/**
 * @BindView注解注解用来进行绑定UI控件
 *
 */
public class InventoryHistoryFragment_ViewBinding implements Unbinder {

    private InventoryHistoryFragment target;

    /**
     * source is the view inflated in onCreateView; no click listeners are set here.
     */
    @UiThread
    public InventoryHistoryFragment_ViewBinding(InventoryHistoryFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.findPullRefreshHeader = Utils.findRequiredViewAsType(source, R.id.find_pull_refresh_header, "field 'findPullRefreshHeader'", PtrFrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        InventoryHistoryFragment target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.findPullRefreshHeader = null;
    }
}
