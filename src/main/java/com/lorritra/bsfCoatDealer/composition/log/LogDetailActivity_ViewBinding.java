/*
 * Attaches LogDetailActivity's three view fields to the views with matching ids and routes
 * back-icon clicks to the activity's onClick; unbind undoes both and may run only once. The
 * one-argument constructor looks the views up under the window's decor view.
 */
package com.lorritra.bsfCoatDealer.composition.log;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorritra.bsfCoatDealer.R;

public class LogDetailActivity_ViewBinding implements Unbinder {
  private LogDetailActivity target;

  private View view2131230938;

  @UiThread
  public LogDetailActivity_ViewBinding(LogDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogDetailActivity_ViewBinding(final LogDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails here, with the quoted text naming the field and method in the error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // Kept so unbind can remove the listener it gets next.
    view2131230938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_log_detail = Utils.findRequiredViewAsType(source, R.id.tv_log_detail, "field 'tv_log_detail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind hits the exception above.
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.tv_log_detail = null;

    view2131230938.setOnClickListener(null);
    view2131230938 = null;
  }
}
