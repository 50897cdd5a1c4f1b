/*
 * Wires ScanRecordActivity's views to its fields and callbacks. The constructor looks up each
 * required view by id, stores six view references in the activity, and attaches listeners that
 * forward to onClick and onCheckChange. unbind reverses this by clearing the fields and listeners,
 * and it may run only once.
 */
package com.lorritra.bsfCoatDealer.composition.bill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorritra.bsfCoatDealer.R;

public class ScanRecordActivity_ViewBinding implements Unbinder {
  private ScanRecordActivity target;

  /**
   * Views that got listeners are kept so unbind can detach them; the checkbox and the delete
   * button are held only here, not in the activity.
   */
  private View view2131230938;

  private View view2131230954;

  private View view2131230818;

  private View view2131230805;

  @UiThread
  public ScanRecordActivity_ViewBinding(ScanRecordActivity target) {
    // With no explicit root, views are looked up in the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanRecordActivity_ViewBinding(final ScanRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, naming the field and method in
    // its message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131230938 = view;
    // Debouncing ignores further clicks until the main thread has handled the current one, so a
    // quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_select_count = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'tv_select_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'iv_scan' and method 'onClick'");
    target.iv_scan = Utils.castView(view, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    view2131230954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_idcode = Utils.findRequiredViewAsType(source, R.id.et_idcode, "field 'et_idcode'", EditText.class);
    // The checkbox is cast to CompoundButton, so the layout element with this id must be one for
    // the cast to succeed.
    view = Utils.findRequiredView(source, R.id.checkBox, "method 'onCheckChange'");
    view2131230818 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckChange(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onClick'");
    view2131230805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanRecordActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.recyclerView = null;
    target.tv_select_count = null;
    target.iv_scan = null;
    target.et_idcode = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view2131230938.setOnClickListener(null);
    view2131230938 = null;
    view2131230954.setOnClickListener(null);
    view2131230954 = null;
    ((CompoundButton) view2131230818).setOnCheckedChangeListener(null);
    view2131230818 = null;
    view2131230805.setOnClickListener(null);
    view2131230805 = null;
  }
}
