/*
 * Connects the inventory scan activity to its layout: it looks up each annotated view by id,
 * assigns it to the activity's field, and sends clicks on the back, scan, record and upload views
 * to the activity's onClick. The click views are kept so unbind can remove their listeners and
 * clear every reference it set.
 */
package com.lorritra.bsfCoatDealer.composition.inventory;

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

public class InventoryBillScanDetailActivity_ViewBinding implements Unbinder {
  private InventoryBillScanDetailActivity target;

  /**
   * Kept only so unbind can detach the listeners they carry.
   */
  private View ivBackClickView;
  private View ivScanIdCodeClickView;
  private View tvRecordClickView;
  private View tvScanIdcodeClickView;

  @UiThread
  public InventoryBillScanDetailActivity_ViewBinding(InventoryBillScanDetailActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after setContentView, as the
    // activity's onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InventoryBillScanDetailActivity_ViewBinding(final InventoryBillScanDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The description text names the field and method in the error raised when the layout has no
    // view with this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackClickView = view;
    // Butter Knife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap does not run onClick twice.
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
    tvScanIdcodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_idCode, "field 'iv_scan_idCode' and method 'onClick'");
    target.iv_scan_idCode = Utils.castView(view, R.id.iv_scan_idCode, "field 'iv_scan_idCode'", ImageView.class);
    ivScanIdCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tv_record' and method 'onClick'");
    target.tv_record = Utils.castView(view, R.id.tv_record, "field 'tv_record'", TextView.class);
    tvRecordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_inventroy_extra = Utils.findRequiredViewAsType(source, R.id.tv_inventroy_extra, "field 'tv_inventroy_extra'", TextView.class);
    target.tv_inventroy_lose = Utils.findRequiredViewAsType(source, R.id.tv_inventroy_lose, "field 'tv_inventroy_lose'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryBillScanDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.recyclerView = null;
    target.tv_scan_idcode = null;
    target.iv_scan_idCode = null;
    target.tv_record = null;
    target.tv_inventroy_extra = null;
    target.tv_inventroy_lose = null;

    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvScanIdcodeClickView.setOnClickListener(null);
    tvScanIdcodeClickView = null;
    ivScanIdCodeClickView.setOnClickListener(null);
    ivScanIdCodeClickView = null;
    tvRecordClickView.setOnClickListener(null);
    tvRecordClickView = null;
  }
}
