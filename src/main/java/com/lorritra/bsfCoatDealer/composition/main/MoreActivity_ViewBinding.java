/*
 * Binds MoreActivity's views from a root view. It looks up the recycler view and three clickable
 * views, stores them in the activity's fields, and routes each click through a debouncing listener
 * to target.onClick. The one-argument constructor uses the window's decor view as the root, so the
 * activity's content must already be set when it runs. unbind clears the fields and detaches the
 * listeners; it can run only once.
 */
package com.lorritra.bsfCoatDealer.composition.main;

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

public class MoreActivity_ViewBinding implements Unbinder {
  private MoreActivity target;

  private View view2131230938;

  private View view2131230873;

  private View view2131231249;

  @UiThread
  public MoreActivity_ViewBinding(MoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreActivity_ViewBinding(final MoreActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception if the id is missing or has the wrong view type; the quoted text
    // names the field in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // The view is kept in a field so unbind can detach its listener after the activity's own field
    // is nulled.
    view2131230938 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one burst of taps reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_select, "field 'et_select' and method 'onClick'");
    target.et_select = Utils.castView(view, R.id.et_select, "field 'et_select'", EditText.class);
    view2131230873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'onClick'");
    target.tv_edit = Utils.castView(view, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    view2131231249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind already ran. The local copy lets the rest of the method clear the
    // activity after the field is reset.
    MoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.iv_back = null;
    target.et_select = null;
    target.tv_edit = null;

    // Listeners are removed through the stored views because the activity fields above were
    // already set to null.
    view2131230938.setOnClickListener(null);
    view2131230938 = null;
    view2131230873.setOnClickListener(null);
    view2131230873 = null;
    view2131231249.setOnClickListener(null);
    view2131231249 = null;
  }
}
