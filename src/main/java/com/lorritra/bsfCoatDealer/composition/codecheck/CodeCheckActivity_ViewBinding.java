/*
 * Connects CodeCheckActivity's annotated fields to views found by id under a root view, and routes
 * taps on iv_input through a debouncing listener to the activity's onClick. unbind reverses this
 * and may run only once.
 */
package com.lorritra.bsfCoatDealer.composition.codecheck;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorritra.bsfCoatDealer.R;

public class CodeCheckActivity_ViewBinding implements Unbinder {
  private CodeCheckActivity target;

  /**
   * Holds the iv_input view so unbind can detach its click listener after the activity's field has
   * been cleared.
   */
  private View view2131230944;

  @UiThread
  public CodeCheckActivity_ViewBinding(CodeCheckActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeCheckActivity_ViewBinding(final CodeCheckActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // Looked up untyped first because the same view is both cast into the field and given the
    // click listener. A missing view makes the lookup fail rather than leave the field null.
    view = Utils.findRequiredView(source, R.id.iv_input, "field 'iv_input' and method 'onClick'");
    target.iv_input = Utils.castView(view, R.id.iv_input, "field 'iv_input'", ImageView.class);
    view2131230944 = view;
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
    CodeCheckActivity target = this.target;
    // Clearing target on the first call makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.et_code = null;
    target.iv_input = null;

    // Detaching the listener drops the anonymous listener's hold on the activity.
    view2131230944.setOnClickListener(null);
    view2131230944 = null;
  }
}
