/*
 * Binds WelcomActivity's pager, skip and experience text views and splash image, and routes clicks
 * on both text views to its onClick. It keeps the two clicked views so that unbind can detach
 * their listeners, and unbind also sets every bound field to null.
 */
package com.lorritra.bsfCoatDealer.composition.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorritra.bsfCoatDealer.R;

/**
 * 这是引导页
 *
 */
public class WelcomActivity_ViewBinding implements Unbinder {
  private WelcomActivity target;

  /**
   * Held only so that unbind can remove the click listeners set in the constructor.
   */
  private View tvSkipView;
  private View tvExperienceView;

  @UiThread
  public WelcomActivity_ViewBinding(WelcomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomActivity_ViewBinding(final WelcomActivity target, View source) {
    this.target = target;

    View view;
    target.vPager = Utils.findRequiredViewAsType(source, R.id.guide_ViewPager, "field 'vPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tv_skip' and method 'onClick'");
    target.tv_skip = Utils.castView(view, R.id.tv_skip, "field 'tv_skip'", TextView.class);
    tvSkipView = view;
    // The debouncing listener drops a click that arrives while a previous one is still pending, so
    // a double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_experience, "field 'tv_experience' and method 'onClick'");
    target.tv_experience = Utils.castView(view, R.id.tv_experience, "field 'tv_experience'", TextView.class);
    tvExperienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Every lookup is required; a missing id throws during binding, and the message names the
    // field.
    target.iv_splash = Utils.findRequiredViewAsType(source, R.id.iv_splash, "field 'iv_splash'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vPager = null;
    target.tv_skip = null;
    target.tv_experience = null;
    target.iv_splash = null;

    // Clearing the listeners stops the views from holding the activity through their anonymous
    // classes.
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
    tvExperienceView.setOnClickListener(null);
    tvExperienceView = null;
  }
}
