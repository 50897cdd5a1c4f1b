/*
 * Binds BillDetailActivity's views: each field is found by id in the given source view and cast to
 * its declared type. The back, ID-code scan and bill-scan views get click listeners that forward
 * to the activity's onClick, and these three views are also kept here so unbind can detach their
 * listeners. unbind must run once, after the bound views are no longer used; it clears every field
 * it set and the activity reference, and a second call throws.
 */
package com.lorritra.bsfCoatDealer.composition.bill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorritra.bsfCoatDealer.R;

public class BillDetailActivity_ViewBinding implements Unbinder {
  private BillDetailActivity target;

  /**
   * Back-button view, held only so unbind can remove its listener.
   */
  private View view2131230938;

  /**
   * ID-code scan view, held for the same reason.
   */
  private View view2131231300;

  /**
   * Bill-scan view, held for the same reason.
   */
  private View view2131230955;

  /**
   * Binds against the window's decor view, so setContentView must already have run, as it does in
   * onCreate before ButterKnife.bind.
   */
  @UiThread
  public BillDetailActivity_ViewBinding(BillDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Butter Knife's findRequiredView and findRequiredViewAsType throw an exception naming the field
   * when an id is absent from source, so the layout must contain every bound id.
   */
  @UiThread
  public BillDetailActivity_ViewBinding(final BillDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131230938 = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.iv_scan_bill, "field 'iv_scan_bill' and method 'onClick'");
    target.iv_scan_bill = Utils.castView(view, R.id.iv_scan_bill, "field 'iv_scan_bill'", ImageView.class);
    view2131230955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_bill = Utils.findRequiredViewAsType(source, R.id.et_bill, "field 'et_bill'", EditText.class);
    target.tv_bill_code = Utils.findRequiredViewAsType(source, R.id.tv_bill_code, "field 'tv_bill_code'", TextView.class);
    target.tv_bill_quantity = Utils.findRequiredViewAsType(source, R.id.tv_bill_quantity, "field 'tv_bill_quantity'", TextView.class);
    target.tv_bill_date = Utils.findRequiredViewAsType(source, R.id.tv_bill_date, "field 'tv_bill_date'", TextView.class);
    target.layout_bill_summarily = Utils.findRequiredViewAsType(source, R.id.layout_bill_summarily, "field 'layout_bill_summarily'", LinearLayout.class);
    target.layout_buttom = Utils.findRequiredViewAsType(source, R.id.layout_buttom, "field 'layout_buttom'", LinearLayout.class);
    target.layout_scan_count = Utils.findRequiredViewAsType(source, R.id.layout_scan_count, "field 'layout_scan_count'", LinearLayout.class);
    target.tv_scan_count = Utils.findRequiredViewAsType(source, R.id.tv_scan_count, "field 'tv_scan_count'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_remark_type = Utils.findRequiredViewAsType(source, R.id.tv_remark_type, "field 'tv_remark_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillDetailActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.recyclerView = null;
    target.tv_scan_idcode = null;
    target.iv_scan_bill = null;
    target.et_bill = null;
    target.tv_bill_code = null;
    target.tv_bill_quantity = null;
    target.tv_bill_date = null;
    target.layout_bill_summarily = null;
    target.layout_buttom = null;
    target.layout_scan_count = null;
    target.tv_scan_count = null;
    target.tv_remark = null;
    target.tv_remark_type = null;

    // Listeners are removed so these views no longer hold a path back to the activity.
    view2131230938.setOnClickListener(null);
    view2131230938 = null;
    view2131231300.setOnClickListener(null);
    view2131231300 = null;
    view2131230955.setOnClickListener(null);
    view2131230955 = null;
  }
}
