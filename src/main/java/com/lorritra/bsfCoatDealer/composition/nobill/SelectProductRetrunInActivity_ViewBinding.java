/*
 * Connects SelectProductRetrunInActivity to its layout: the constructors look up each required
 * view, cast it into the activity's fields, and route clicks on the back, confirm and search views
 * to the activity's onClick through debouncing listeners, which swallow rapid repeat clicks.
 * unbind clears those fields, detaches all three listeners, and may run only once per binding.
 */
package com.lorritra.bsfCoatDealer.composition.nobill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorritra.bsfCoatDealer.R;
import com.lorritra.common.widget.pulltorefresh.PtrFrameLayout;

public class SelectProductRetrunInActivity_ViewBinding implements Unbinder {
  private SelectProductRetrunInActivity target;

  private View ivBackView;

  private View tvConfirmView;

  private View tvSearchView;

  @UiThread
  public SelectProductRetrunInActivity_ViewBinding(SelectProductRetrunInActivity target) {
    // With no source given, views are looked up from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectProductRetrunInActivity_ViewBinding(final SelectProductRetrunInActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // Each clickable view is kept so unbind can remove its listener after the activity's fields
    // are nulled.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.et_select = Utils.findRequiredViewAsType(source, R.id.et_select, "field 'et_select'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search view is bound like back and confirm, so a layout without tv_search makes this
    // lookup throw.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.findPullRefreshHeader = Utils.findRequiredViewAsType(source, R.id.find_pull_refresh_header, "field 'findPullRefreshHeader'", PtrFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectProductRetrunInActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind fails here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.recyclerView = null;
    target.et_select = null;
    target.tv_confirm = null;
    target.tv_search = null;
    target.findPullRefreshHeader = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
