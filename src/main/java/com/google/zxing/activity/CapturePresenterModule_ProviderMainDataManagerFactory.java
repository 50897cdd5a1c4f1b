/*
 * Dagger factory that gets the MainDataManager from a CapturePresenterModule each time get is
 * called.
 */
package com.google.zxing.activity;

import com.lorritra.bsfCoatDealer.MainDataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CapturePresenterModule_ProviderMainDataManagerFactory implements Factory<MainDataManager> {
  private final CapturePresenterModule module;

  public CapturePresenterModule_ProviderMainDataManagerFactory(CapturePresenterModule module) {  
    this.module = module;
  }

  @Override
  public MainDataManager get() {  
    // A null manager from the module fails here with a NullPointerException carrying this message,
    // so the error appears before the presenter is constructed.
    return Preconditions.checkNotNull(
        module.providerMainDataManager(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainDataManager> create(CapturePresenterModule module) {  
    return new CapturePresenterModule_ProviderMainDataManagerFactory(module);
  }

  /**
   * Calls the module directly and skips the null check that get performs.
   */
  public static MainDataManager proxyProviderMainDataManager(CapturePresenterModule instance) {  
    return instance.providerMainDataManager();
  }
}
