/*
 * Binds the capture screen's views into the activity's fields and sends clicks on five of them to
 * the activity's single onClick method, then undoes all of it in unbind. The constructor looks up
 * each view by resource id under the source view and fails if a required view is missing or has
 * the wrong type. Views that get a listener are also kept in this object's own fields, because
 * unbind clears the activity's fields first and still needs them to detach the listeners. A
 * binding can be unbound once; a second unbind throws.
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

public class NewCaptureActivity_ViewBinding implements Unbinder {
  private NewCaptureActivity target;

  /**
   * Fields like this hold the views that received click listeners, so unbind can detach them after
   * the activity's own fields are nulled.
   */
  private View view2131230938;

  private View view2131230792;

  private View view2131230795;

  private View view2131230793;

  private View view2131230971;

  @UiThread
  public NewCaptureActivity_ViewBinding(NewCaptureActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCaptureActivity_ViewBinding(final NewCaptureActivity target, View source) {
    this.target = target;

    View view;
    target.svPreview = Utils.findRequiredViewAsType(source, R.id.svPreview, "field 'svPreview'", SurfaceView.class);
    target.cvScanView = Utils.findRequiredViewAsType(source, R.id.cvScanView, "field 'cvScanView'", ViewfinderView.class);
    // Looks up an untyped View first and casts it separately, because the same View is also needed
    // for the kept reference and the listener.
    view = Utils.findRequiredView(source, R.id.btnEnter, "field 'btnEnter' and method 'onClick'");
    target.btnEnter = Utils.castView(view, R.id.btnEnter, "field 'btnEnter'", Button.class);
    view2131230792 = view;
    // The debouncing listener ignores a click that comes before the main thread has handled the
    // previous one. All five listeners call the same target.onClick, which must tell the views
    // apart by the View it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLook, "field 'btnLook' and method 'onClick'");
    target.btnLook = Utils.castView(view, R.id.btnLook, "field 'btnLook'", Button.class);
    view2131230795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLight, "field 'btnLight' and method 'onClick'");
    target.btnLight = Utils.castView(view, R.id.btnLight, "field 'btnLight'", ImageButton.class);
    view2131230793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131230938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views are bound without listeners, so this object keeps no separate reference
    // to them.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.layout_scan_info = Utils.findRequiredViewAsType(source, R.id.layout_scan_info, "field 'layout_scan_info'", LinearLayout.class);
    target.tv_barcode = Utils.findRequiredViewAsType(source, R.id.tv_barcode, "field 'tv_barcode'", TextView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_product_code = Utils.findRequiredViewAsType(source, R.id.tv_product_code, "field 'tv_product_code'", TextView.class);
    target.tv_plan_count = Utils.findRequiredViewAsType(source, R.id.tv_plan_count, "field 'tv_plan_count'", TextView.class);
    target.tv_scan_count = Utils.findRequiredViewAsType(source, R.id.tv_scan_count, "field 'tv_scan_count'", TextView.class);
    target.tv_light = Utils.findRequiredViewAsType(source, R.id.tv_light, "field 'tv_light'", TextView.class);
    // The whole light layout also gets a listener, in addition to btnLight, so taps on either one
    // reach onClick.
    view = Utils.findRequiredView(source, R.id.layout_light, "field 'layout_light' and method 'onClick'");
    target.layout_light = Utils.castView(view, R.id.layout_light, "field 'layout_light'", LinearLayout.class);
    view2131230971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_product_batch = Utils.findRequiredViewAsType(source, R.id.tv_product_batch, "field 'tv_product_batch'", TextView.class);
    target.layout_plan_count = Utils.findRequiredViewAsType(source, R.id.layout_plan_count, "field 'layout_plan_count'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCaptureActivity target = this.target;
    // A null target means this binding was already unbound, so a repeated call throws instead of
    // working on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the binding counts as unbound even if a later step throws.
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
    target.tv_light = null;
    target.layout_light = null;
    target.tv_product_batch = null;
    target.layout_plan_count = null;

    // Detaches listeners through the kept references because the activity's matching fields were
    // nulled just above. This also drops each listener's captured reference to the activity.
    view2131230792.setOnClickListener(null);
    view2131230792 = null;
    view2131230795.setOnClickListener(null);
    view2131230795 = null;
    view2131230793.setOnClickListener(null);
    view2131230793 = null;
    view2131230938.setOnClickListener(null);
    view2131230938 = null;
    view2131230971.setOnClickListener(null);
    view2131230971 = null;
  }
}
