/*
 * Binds the fragment's two required views from the given root view; findRequiredViewAsType throws
 * if either id is missing or has the wrong type. The binding clears both fields again on unbind.
 */
package com.lorritra.bsfCoatDealer.composition.bill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorritra.bsfCoatDealer.R;
import com.lorritra.common.widget.pulltorefresh.PtrFrameLayout;

public class BillHistoryFragment_ViewBinding implements Unbinder {
  private BillHistoryFragment target;

  @UiThread
  public BillHistoryFragment_ViewBinding(BillHistoryFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.findPullRefreshHeader = Utils.findRequiredViewAsType(source, R.id.find_pull_refresh_header, "field 'findPullRefreshHeader'", PtrFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillHistoryFragment target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.findPullRefreshHeader = null;
  }
}
