/*
 * Looks up the scan screen's views by resource ID, stores them in fields of a NobillScanActivity,
 * and routes taps on seven of them to the activity's single onClick method. unbind later undoes
 * all of this. Each clickable view also keeps its raw View in a private field here, so unbind can
 * detach its listener without going through the activity. The binding has to be created after the
 * activity's content view is set, or the lookups fail. It can be unbound only once.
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

public class NobillScanActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, where it is set to null to mark the binding as used and to
   * stop holding the activity.
   */
  private NobillScanActivity target;

  /**
   * Raw references exist only for the clickable views, so that unbind can remove their listeners;
   * the display-only views (title, list, organ and warehouse text, scan count) need none.
   */
  private View ivBackView;

  private View tvScanIdcodeView;

  private View ivScanIdCodeView;

  private View tvRecordView;

  private View layoutOrganView;

  private View layoutWarehouseView;

  private View ivOtherView;

  @UiThread
  public NobillScanActivity_ViewBinding(NobillScanActivity target) {
    // Searches from the window's decor view, so any view in the activity's window is found,
    // provided setContentView has already run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NobillScanActivity_ViewBinding(final NobillScanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the description string, when the ID
    // is absent, so a layout mismatch fails at bind time instead of as a later null dereference.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    // castView checks the view's class against the field type and throws if they differ.
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores taps that arrive in quick succession, so a double tap
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to this same onClick, so the activity tells them apart by
        // view ID.
        target.onClick(p0);
      }
    });
    // Views that take no clicks use findRequiredViewAsType, which combines the lookup and the cast
    // in one call.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_scan_idcode, "field 'tv_scan_idcode' and method 'onClick'");
    target.tv_scan_idcode = Utils.castView(view, R.id.tv_scan_idcode, "field 'tv_scan_idcode'", TextView.class);
    tvScanIdcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tv_record' and method 'onClick'");
    target.tv_record = Utils.castView(view, R.id.tv_record, "field 'tv_record'", TextView.class);
    tvRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // et_organ and et_warehouse are bound as TextView with no listener; taps on the organ and
    // warehouse rows are taken by layout_organ and layout_warehouse below.
    target.et_organ = Utils.findRequiredViewAsType(source, R.id.et_organ, "field 'et_organ'", TextView.class);
    target.et_warehouse = Utils.findRequiredViewAsType(source, R.id.et_warehouse, "field 'et_warehouse'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.iv_other, "field 'iv_other' and method 'onClick'");
    target.iv_other = Utils.castView(view, R.id.iv_other, "field 'iv_other'", ImageView.class);
    ivOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NobillScanActivity target = this.target;
    // Reading target into a local first lets a second unbind be detected and rejected with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its references to the view tree.
    target.iv_back = null;
    target.tv_title = null;
    target.recyclerView = null;
    target.tv_scan_idcode = null;
    target.iv_scan_idCode = null;
    target.tv_record = null;
    target.et_organ = null;
    target.et_warehouse = null;
    target.layout_organ = null;
    target.layout_warehouse = null;
    target.tv_scan_count = null;
    target.iv_other = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvScanIdcodeView.setOnClickListener(null);
    tvScanIdcodeView = null;
    ivScanIdCodeView.setOnClickListener(null);
    ivScanIdCodeView = null;
    tvRecordView.setOnClickListener(null);
    tvRecordView = null;
    layoutOrganView.setOnClickListener(null);
    layoutOrganView = null;
    layoutWarehouseView.setOnClickListener(null);
    layoutWarehouseView = null;
    ivOtherView.setOnClickListener(null);
    ivOtherView = null;
  }
}
