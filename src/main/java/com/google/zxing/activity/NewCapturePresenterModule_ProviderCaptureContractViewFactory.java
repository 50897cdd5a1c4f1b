/*
 * Dagger factory that takes the capture view from a NewCapturePresenterModule. get() checks the
 * result for null, while the static proxy calls the module directly with no check.
 */
package com.google.zxing.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewCapturePresenterModule_ProviderCaptureContractViewFactory
    implements Factory<NewCaptureContract.View> {
  private final NewCapturePresenterModule module;

  public NewCapturePresenterModule_ProviderCaptureContractViewFactory(
      NewCapturePresenterModule module) {
    this.module = module;
  }

  @Override
  public NewCaptureContract.View get() {
    // Fails at injection time if the module was built with a null view, instead of passing null on
    // to the presenter.
    return Preconditions.checkNotNull(
        module.providerCaptureContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor; the returned factory keeps the given module for every
   * later get() call.
   */
  public static Factory<NewCaptureContract.View> create(NewCapturePresenterModule module) {
    return new NewCapturePresenterModule_ProviderCaptureContractViewFactory(module);
  }

  /** Proxies {@link NewCapturePresenterModule#providerCaptureContractView()}. */
  public static NewCaptureContract.View proxyProviderCaptureContractView(
      NewCapturePresenterModule instance) {
    return instance.providerCaptureContractView();
  }
}
