/*
 * Fills the presenter field of a CaptureActivity from a Provider. get is called on every
 * injection, so the Provider decides whether a presenter is shared. With the unscoped
 * CapturePresenter_Factory wired in DaggerCaptureActivityComponet, each injection builds a new
 * presenter.
 */
package com.google.zxing.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaptureActivity_MembersInjector implements MembersInjector<CaptureActivity> {
  private final Provider<CapturePresenter> presenterProvider;

  public CaptureActivity_MembersInjector(Provider<CapturePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CaptureActivity> create(Provider<CapturePresenter> presenterProvider) {
    return new CaptureActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CaptureActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant that skips the null check in injectMembers, so a null instance fails here with
   * a plain NullPointerException on the field write.
   */
  public static void injectPresenter(CaptureActivity instance, Provider<CapturePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
