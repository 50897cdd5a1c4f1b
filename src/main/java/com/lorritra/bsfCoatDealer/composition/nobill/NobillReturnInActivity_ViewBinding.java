/*
 * Wires NobillReturnInActivity's fields to its layout with the same twelve ids, view types and
 * seven click targets as the product-out binding, looked up in a different order. Each lookup
 * stores a typed view on the activity. Each click view also gets a debouncing listener that calls
 * the activity's onClick(View), and is saved here so unbind() can detach it. unbind() is
 * single-use: it nulls target, then the activity's twelve fields, then removes the seven
 * listeners.
 */
package com.lorritra.bsfCoatDealer.composition.nobill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorritra.bsfCoatDealer.R;

/**
 * Binds the views of NobillReturnInActivity (return in without a bill) into its fields and routes
 * clicks on the seven views of its @OnClick to its onClick. unbind() reverses all of this.
 */
public class NobillReturnInActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); its null state is how a repeated unbind() is
   * caught.
   */
  private NobillReturnInActivity target;

  /**
   * Click-bound views are kept here so unbind() can still detach their listeners after the
   * activity's fields are nulled.
   */
  private View tvRecordView;

  private View ivScanIdCodeView;

  private View ivOtherView;

  private View ivBackView;

  private View tvScanIdcodeView;

  private View layoutOrganView;

  private View layoutWarehouseView;

  @UiThread
  public NobillReturnInActivity_ViewBinding(NobillReturnInActivity target) {
    // The decor view is the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is searched under source, so the layout set on the activity must contain all twelve
   * views. target is final so the anonymous listeners can capture it.
   */
  @UiThread
  public NobillReturnInActivity_ViewBinding(final NobillReturnInActivity target, View source) {
    this.target = target;

    View view;
    // A view missing from the layout, or of another type, throws here at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView is followed by castView so the untyped View can be kept for the listener
    // and for unbind().
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tv_record' and method 'onClick'");
    target.tv_record = Utils.castView(view, R.id.tv_record, "field 'tv_record'", TextView.class);
    tvRecordView = view;
    // All DebouncingOnClickListener instances share one enabled flag, re-armed by a main-thread
    // post, so only the first of several quick taps across these seven views reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the constructor's target rather than this.target; after unbind() no listener
        // remains to make this call.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_idCode, "field 'iv_scan_idCode' and method 'onClick'");
    target.iv_scan_idCode = Utils.castView(view, R.id.iv_scan_idCode, "field 'iv_scan_idCode'", ImageView.class);
    ivScanIdCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_other, "field 'iv_other' and method 'onClick'");
    target.iv_other = Utils.castView(view, R.id.iv_other, "field 'iv_other'", ImageView.class);
    ivOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_title has no click handler, so the find-and-cast helper is used and the View is not kept.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_scan_idcode, "field 'tv_scan_idcode' and method 'onClick'");
    target.tv_scan_idcode = Utils.castView(view, R.id.tv_scan_idcode, "field 'tv_scan_idcode'", TextView.class);
    tvScanIdcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_organ, "field 'layout_organ' and method 'onClick'");
    target.layout_organ = Utils.castView(view, R.id.layout_organ, "field 'layout_organ'", LinearLayout.class);
    layoutOrganView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_warehouse, "field 'layout_warehouse' and method 'onClick'");
    target.layout_warehouse = Utils.castView(view, R.id.layout_warehouse, "field 'layout_warehouse'", LinearLayout.class);
    layoutWarehouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_scan_count = Utils.findRequiredViewAsType(source, R.id.tv_scan_count, "field 'tv_scan_count'", TextView.class);
    target.et_organ = Utils.findRequiredViewAsType(source, R.id.et_organ, "field 'et_organ'", TextView.class);
    // et_organ and et_warehouse are bound as TextView, so the activity's fields must accept a
    // TextView for these assignments to compile.
    target.et_warehouse = Utils.findRequiredViewAsType(source, R.id.et_warehouse, "field 'et_warehouse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the field can be nulled at once while the activity's fields stay
    // reachable.
    NobillReturnInActivity target = this.target;
    // A second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, activity code that reaches a bound view after unbind() gets a
    // NullPointerException.
    target.recyclerView = null;
    target.tv_record = null;
    target.iv_scan_idCode = null;
    target.iv_other = null;
    target.iv_back = null;
    target.tv_title = null;
    target.tv_scan_idcode = null;
    target.layout_organ = null;
    target.layout_warehouse = null;
    target.tv_scan_count = null;
    target.et_organ = null;
    target.et_warehouse = null;

    // Listeners are removed so the views stop referencing the activity.
    tvRecordView.setOnClickListener(null);
    // Nulling the saved View after clearing its listener removes the binding's hold on each click
    // view.
    tvRecordView = null;
    ivScanIdCodeView.setOnClickListener(null);
    ivScanIdCodeView = null;
    ivOtherView.setOnClickListener(null);
    ivOtherView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvScanIdcodeView.setOnClickListener(null);
    tvScanIdcodeView = null;
    layoutOrganView.setOnClickListener(null);
    layoutOrganView = null;
    layoutWarehouseView.setOnClickListener(null);
    layoutWarehouseView = null;
  }
}
