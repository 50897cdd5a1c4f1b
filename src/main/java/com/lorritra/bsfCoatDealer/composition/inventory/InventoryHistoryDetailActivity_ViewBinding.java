/*
 * Wires InventoryHistoryDetailActivity's fields to its layout views by id, and sends clicks on the
 * back view to the activity's onClick. Only the back view gets a listener, so only that view is
 * kept in a field for unbind. unbind clears all fields, removes that listener, and may run only
 * once.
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

/**
 * @BindView注解注解用来进行绑定UI控件
 *
 */
public class InventoryHistoryDetailActivity_ViewBinding implements Unbinder {

    /**
     * unbind nulls this first; a null value means the bindings are already released.
     */
    private InventoryHistoryDetailActivity target;

    private View view2131230938;

    @UiThread
    public InventoryHistoryDetailActivity_ViewBinding(InventoryHistoryDetailActivity target) {
        // Views are looked up under the decor view, so the content view must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InventoryHistoryDetailActivity_ViewBinding(final InventoryHistoryDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the layout lacks the id or the view is of another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        view2131230938 = view;
        // The debounced listener drops a repeat click that arrives during handling, before it
        // reaches onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_bill_code = Utils.findRequiredViewAsType(source, R.id.tv_bill_code, "field 'tv_bill_code'", TextView.class);
        target.tv_bill_date = Utils.findRequiredViewAsType(source, R.id.tv_bill_date, "field 'tv_bill_date'", TextView.class);
        target.tv_bill_quantity = Utils.findRequiredViewAsType(source, R.id.tv_bill_quantity, "field 'tv_bill_quantity'", TextView.class);
        target.tv_remark_type = Utils.findRequiredViewAsType(source, R.id.tv_remark_type, "field 'tv_remark_type'", TextView.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        InventoryHistoryDetailActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tv_title = null;
        target.iv_back = null;
        target.tv_bill_code = null;
        target.tv_bill_date = null;
        target.tv_bill_quantity = null;
        target.tv_remark_type = null;
        target.tv_remark = null;

        // The listener is removed through the stored view, because target.iv_back was nulled
        // above.
        view2131230938.setOnClickListener(null);
        view2131230938 = null;
    }
}
