/*
 * Fills the activity's presenter field from a Dagger provider, either through an injector instance
 * or through the static injectPresenter helper. Each call asks the provider with get(), so the
 * provider decides whether instances are shared.
 */
package com.google.zxing.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewCaptureActivity_MembersInjector implements MembersInjector<NewCaptureActivity> {
  private final Provider<NewCapturePresenter> presenterProvider;

  public NewCaptureActivity_MembersInjector(Provider<NewCapturePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewCaptureActivity> create(
      Provider<NewCapturePresenter> presenterProvider) {
    return new NewCaptureActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewCaptureActivity instance) {
    // Rejects a null activity up front with a clear message; injectPresenter below has no such
    // check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      NewCaptureActivity instance, Provider<NewCapturePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
