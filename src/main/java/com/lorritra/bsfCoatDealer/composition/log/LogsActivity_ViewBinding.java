/*
 * Attaches LogsActivity's six view fields to the views with matching ids and sends clicks on the
 * back icon and the search text to the activity's onClick, which tells them apart by id. unbind
 * nulls the fields, removes both listeners and throws if called again. The one-argument
 * constructor looks the views up under the window's decor view.
 */
package com.lorritra.bsfCoatDealer.composition.log;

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

public class LogsActivity_ViewBinding implements Unbinder {
  private LogsActivity target;

  /**
   * The two views given click listeners are kept here so unbind can detach them.
   */
  private View view2131230938;

  private View view2131231302;

  @UiThread
  public LogsActivity_ViewBinding(LogsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogsActivity_ViewBinding(final LogsActivity target, View source) {
    this.target = target;

    View view;
    // A missing required id fails at bind time, with the quoted text naming the field and method
    // in the error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131230938 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so one tap cannot fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.et_select = Utils.findRequiredViewAsType(source, R.id.et_select, "field 'et_select'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    view2131231302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pull-to-refresh container is checked against PtrFrameLayout at bind time.
    target.findPullRefreshHeader = Utils.findRequiredViewAsType(source, R.id.find_pull_refresh_header, "field 'findPullRefreshHeader'", PtrFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.recyclerView = null;
    target.et_select = null;
    target.tv_search = null;
    target.findPullRefreshHeader = null;

    // Removing the listeners drops their reference to the activity captured as target.
    view2131230938.setOnClickListener(null);
    view2131230938 = null;
    view2131231302.setOnClickListener(null);
    view2131231302 = null;
  }
}
