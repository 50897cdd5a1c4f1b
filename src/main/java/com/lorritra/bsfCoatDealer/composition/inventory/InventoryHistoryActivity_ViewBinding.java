/*
 * Wires InventoryHistoryActivity's annotated fields and its click handler to the views of its
 * layout. The constructor finds each view by id and assigns it to the matching field. For the
 * back, search box, search and scan views, it also attaches a listener that forwards the click to
 * the activity's onClick. Those four views are kept in fields so that unbind can remove their
 * listeners. unbind clears every field and listener, and it may only be called once.
 */
package com.lorritra.bsfCoatDealer.composition.inventory;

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

/**
 * @BindView注解注解用来进行绑定UI控件
 *
 */
public class InventoryHistoryActivity_ViewBinding implements Unbinder {

    /**
     * unbind clears this first, so a null value marks the bindings as already released.
     */
    private InventoryHistoryActivity target;

    /**
     * These hold the four clickable views so their listeners can be detached in unbind, even after
     * the activity's fields are nulled.
     */
    private View view2131230873;
    private View view2131230938;
    private View view2131230955;
    private View view2131231302;

    @UiThread
    public InventoryHistoryActivity_ViewBinding(InventoryHistoryActivity target) {
        // With no explicit source, views are looked up under the window's decor view, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InventoryHistoryActivity_ViewBinding(final InventoryHistoryActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is of another type, so a
        // layout without one of these views fails here at bind time.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        view2131230938 = view;
        // The debouncing listener drops a repeat click that arrives while one is being handled;
        // every click goes to the same onClick, which switches on the view id.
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

    @CallSuper
    @Override
    public void unbind() {
        InventoryHistoryActivity target = this.target;
        // A second unbind call fails here instead of acting on released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.iv_back = null;
        target.tv_title = null;
        target.et_select = null;
        target.tv_search = null;
        target.iv_scan_bill = null;

        // Listeners are removed through the stored views rather than the target's fields, which
        // were nulled just above.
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
