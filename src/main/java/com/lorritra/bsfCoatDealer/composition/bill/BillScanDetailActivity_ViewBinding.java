/*
 * Connects the activity's layout to its fields: each id is looked up in the given root view and
 * cast to the field's type. Four of the views also get click listeners that forward to the
 * activity's onClick, and they are kept in fields so unbind can detach them. Binding happens in
 * the constructor; unbind clears the fields and listeners once and throws if called again.
 */
package com.lorritra.bsfCoatDealer.composition.bill;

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

/**
 * The activity stores the returned instance as its unbinder.
 */
public class BillScanDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private BillScanDetailActivity target;

  /**
   * Each clickable view is held only so unbind can remove its listener.
   */
  private View view2131230938;

  private View view2131231300;

  private View view2131230956;

  private View view2131231295;

  @UiThread
  public BillScanDetailActivity_ViewBinding(BillScanDetailActivity target) {
    // The one-argument form searches the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillScanDetailActivity_ViewBinding(final BillScanDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131230938 = view;
    // The debouncing listener drops a repeated click that arrives before it re-enables, so one
    // double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are looked up and cast in a single call.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_scan_idcode, "field 'tv_scan_idcode' and method 'onClick'");
    target.tv_scan_idcode = Utils.castView(view, R.id.tv_scan_idcode, "field 'tv_scan_idcode'", TextView.class);
    view2131231300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_idCode, "field 'iv_scan_idCode' and method 'onClick'");
    target.iv_scan_idCode = Utils.castView(view, R.id.iv_scan_idCode, "field 'iv_scan_idCode'", ImageView.class);
    view2131230956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tv_record' and method 'onClick'");
    target.tv_record = Utils.castView(view, R.id.tv_record, "field 'tv_record'", TextView.class);
    view2131231295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_confirm_num = Utils.findRequiredViewAsType(source, R.id.tv_confirm_num, "field 'tv_confirm_num'", TextView.class);
    target.tv_scan_num = Utils.findRequiredViewAsType(source, R.id.tv_scan_num, "field 'tv_scan_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillScanDetailActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.recyclerView = null;
    target.tv_scan_idcode = null;
    target.iv_scan_idCode = null;
    target.tv_record = null;
    target.tv_confirm_num = null;
    target.tv_scan_num = null;

    // Removing the listeners stops the views from holding the activity through the click
    // callbacks.
    view2131230938.setOnClickListener(null);
    view2131230938 = null;
    view2131231300.setOnClickListener(null);
    view2131231300 = null;
    view2131230956.setOnClickListener(null);
    view2131230956 = null;
    view2131231295.setOnClickListener(null);
    view2131231295 = null;
  }
}
