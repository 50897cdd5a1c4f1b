/*
 * Binds SelectOrganActivity's title, back button, search field and list into the activity's
 * fields. Only the back button gets a debouncing click listener, which forwards to the activity's
 * onClick. unbind clears the fields and removes that listener, and it throws if called a second
 * time.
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

public class SelectOrganActivity_ViewBinding implements Unbinder {
  private SelectOrganActivity target;

  /**
   * Kept only so that unbind can detach the back button's listener.
   */
  private View ivBackView;

  @UiThread
  public SelectOrganActivity_ViewBinding(SelectOrganActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectOrganActivity_ViewBinding(final SelectOrganActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view makes these lookups throw IllegalStateException at bind
    // time.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_select = Utils.findRequiredViewAsType(source, R.id.et_select, "field 'et_select'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectOrganActivity target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.et_select = null;
    target.recyclerView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
