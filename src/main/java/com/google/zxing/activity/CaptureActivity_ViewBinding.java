/*
 * ButterKnife binding for CaptureActivity. The constructor looks up every required view under a
 * root view and assigns it to the activity's fields. It also sends clicks on the two buttons, the
 * light toggle and the back image to the activity's single onClick method. unbind reverses this:
 * it nulls the activity fields, removes the four click listeners and drops its own reference to
 * the activity. This lets views and listeners stop holding the activity after it is unbound. The
 * binding is single-use, because a second unbind throws.
 */
package com.google.zxing.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.zxing.view.ViewfinderView;
import com.lorritra.bsfCoatDealer.R;

public class CaptureActivity_ViewBinding implements Unbinder {
  private CaptureActivity target;

  /**
   * The four clickable views are kept in these fields only so that unbind can detach their
   * listeners later.
   */
  private View view2131230792;

  private View view2131230795;

  private View view2131230793;

  private View view2131230938;

  @UiThread
  public CaptureActivity_ViewBinding(CaptureActivity target) {
    // With no explicit root, lookups start from the window's decor view, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaptureActivity_ViewBinding(final CaptureActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // change that drops a view fails at bind time rather than later.
    target.svPreview = Utils.findRequiredViewAsType(source, R.id.svPreview, "field 'svPreview'", SurfaceView.class);
    target.cvScanView = Utils.findRequiredViewAsType(source, R.id.cvScanView, "field 'cvScanView'", ViewfinderView.class);
    // Looked up as a plain View first because the same object is needed three times: cast into the
    // field, stored for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.btnEnter, "field 'btnEnter' and method 'onClick'");
    target.btnEnter = Utils.castView(view, R.id.btnEnter, "field 'btnEnter'", Button.class);
    view2131230792 = view;
    // DebouncingOnClickListener drops clicks that come before the previous one has been released,
    // so a fast double tap calls onClick once. All four listeners call the same target.onClick,
    // which must tell the views apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLook, "field 'btnLook' and method 'onClick'");
    target.btnLook = Utils.castView(view, R.id.btnLook, "field 'btnLook'", Button.class);
    view2131230795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLight, "field 'btnLight' and method 'onClick'");
    target.btnLight = Utils.castView(view, R.id.btnLight, "field 'btnLight'", ImageButton.class);
    view2131230793 = view;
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
    // The remaining views are display-only, so they are bound without listeners.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.layout_scan_info = Utils.findRequiredViewAsType(source, R.id.layout_scan_info, "field 'layout_scan_info'", LinearLayout.class);
    target.tv_barcode = Utils.findRequiredViewAsType(source, R.id.tv_barcode, "field 'tv_barcode'", TextView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_product_code = Utils.findRequiredViewAsType(source, R.id.tv_product_code, "field 'tv_product_code'", TextView.class);
    target.tv_plan_count = Utils.findRequiredViewAsType(source, R.id.tv_plan_count, "field 'tv_plan_count'", TextView.class);
    target.tv_scan_count = Utils.findRequiredViewAsType(source, R.id.tv_scan_count, "field 'tv_scan_count'", TextView.class);
  }

  /**
   * Must run on the same binding only once. The target reference is cleared first, so a repeat
   * call hits the IllegalStateException instead of nulling fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    CaptureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svPreview = null;
    target.cvScanView = null;
    target.btnEnter = null;
    target.btnLook = null;
    target.btnLight = null;
    target.iv_back = null;
    target.tv_title = null;
    target.layout_scan_info = null;
    target.tv_barcode = null;
    target.tv_product_name = null;
    target.tv_product_code = null;
    target.tv_plan_count = null;
    target.tv_scan_count = null;

    // Setting the listener to null removes the anonymous listener, which holds the activity
    // through its captured target.
    view2131230792.setOnClickListener(null);
    view2131230792 = null;
    view2131230795.setOnClickListener(null);
    view2131230795 = null;
    view2131230793.setOnClickListener(null);
    view2131230793 = null;
    view2131230938.setOnClickListener(null);
    view2131230938 = null;
  }
}
