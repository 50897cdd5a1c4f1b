/*
 * Binds BillHistoryActivity's views by id from the given source. Four of them (back, search field,
 * search button and bill scan) are wired to the activity's onClick through debouncing listeners.
 * Those four views are kept in fields so unbind can detach their listeners; unbind then clears
 * every bound field and the activity reference, and must be called only once.
 */
package com.lorritra.bsfCoatDealer.composition.bill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorritra.bsfCoatDealer.R;

public class BillHistoryActivity_ViewBinding implements Unbinder {
  private BillHistoryActivity target;

  /**
   * Back-button view, kept for unbind.
   */
  private View view2131230938;

  /**
   * Search-field view. Its click listener only shows the cursor; the editor-action listener is set
   * by the activity itself.
   */
  private View view2131230873;

  /**
   * Search-button view, kept for unbind.
   */
  private View view2131231302;

  /**
   * Bill-scan view, kept for unbind.
   */
  private View view2131230955;

  /**
   * Uses the decor view as source, so the layout must already be set.
   */
  @UiThread
  public BillHistoryActivity_ViewBinding(BillHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillHistoryActivity_ViewBinding(final BillHistoryActivity target, View source) {
    this.target = target;

    View view;
    // Any id missing from source makes these lookups throw with the field name.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131230938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_select, "field 'et_select' and method 'onClick'");
    target.et_select = Utils.castView(view, R.id.et_select, "field 'et_select'", EditText.class);
    view2131230873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    view2131231302 = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    BillHistoryActivity target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.iv_back = null;
    target.tv_title = null;
    target.et_select = null;
    target.tv_search = null;
    target.iv_scan_bill = null;

    // Clearing the listeners drops the views' references back to the activity.
    view2131230938.setOnClickListener(null);
    view2131230938 = null;
    view2131230873.setOnClickListener(null);
    view2131230873 = null;
    view2131231302.setOnClickListener(null);
    view2131231302 = null;
    view2131230955.setOnClickListener(null);
    view2131230955 = null;
  }
}
