/*
 * Dagger factory that takes MainDataManager from a NewCapturePresenterModule. get() checks the
 * result for null, while the static proxy returns the module's value unchecked.
 */
package com.google.zxing.activity;

import com.lorritra.bsfCoatDealer.MainDataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewCapturePresenterModule_ProviderMainDataManagerFactory
    implements Factory<MainDataManager> {
  private final NewCapturePresenterModule module;

  public NewCapturePresenterModule_ProviderMainDataManagerFactory(
      NewCapturePresenterModule module) {
    this.module = module;
  }

  @Override
  public MainDataManager get() {
    // Throws if the module was built with a null data manager, so the problem appears here instead
    // of at the first request.
    return Preconditions.checkNotNull(
        module.providerMainDataManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainDataManager> create(NewCapturePresenterModule module) {
    return new NewCapturePresenterModule_ProviderMainDataManagerFactory(module);
  }

  /** Proxies {@link NewCapturePresenterModule#providerMainDataManager()}. */
  public static MainDataManager proxyProviderMainDataManager(NewCapturePresenterModule instance) {
    return instance.providerMainDataManager();
  }
}
