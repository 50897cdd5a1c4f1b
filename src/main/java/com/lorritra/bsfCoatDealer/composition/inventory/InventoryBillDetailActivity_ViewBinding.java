/*
 * Connects InventoryBillDetailActivity's annotated fields to views found by id under a root view.
 * Taps on tv_other, iv_back, tv_scan_idcode and iv_scan_bill go through debouncing listeners to
 * the activity's single onClick, which switches on the view id. unbind clears every field and
 * detaches the four listeners, and may run only once.
 */
package com.lorritra.bsfCoatDealer.composition.inventory;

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

public class InventoryBillDetailActivity_ViewBinding implements Unbinder {
  private InventoryBillDetailActivity target;

  /**
   * These four fields keep the clickable views so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View view2131231277;

  private View view2131230938;

  private View view2131231300;

  private View view2131230955;

  @UiThread
  public InventoryBillDetailActivity_ViewBinding(InventoryBillDetailActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InventoryBillDetailActivity_ViewBinding(final InventoryBillDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each clickable view is found untyped once, then cast into its field and given the listener.
    // A missing view makes the lookup fail rather than leave the field null.
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tv_other' and method 'onClick'");
    target.tv_other = Utils.castView(view, R.id.tv_other, "field 'tv_other'", TextView.class);
    view2131231277 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
    // open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131230938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step.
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
    target.tv_scan_count = Utils.findRequiredViewAsType(source, R.id.tv_scan_count, "field 'tv_scan_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryBillDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.tv_other = null;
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
    target.tv_scan_count = null;

    // Detaching each listener also drops that anonymous listener's hold on the activity.
    view2131231277.setOnClickListener(null);
    view2131231277 = null;
    view2131230938.setOnClickListener(null);
    view2131230938 = null;
    view2131231300.setOnClickListener(null);
    view2131231300 = null;
    view2131230955.setOnClickListener(null);
    view2131230955 = null;
  }
}
