/*
 * Dagger factory that gets the capture view from a CapturePresenterModule each time get is called.
 */
package com.google.zxing.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CapturePresenterModule_ProviderCaptureContractViewFactory implements Factory<CaptureContract.View> {
  private final CapturePresenterModule module;

  public CapturePresenterModule_ProviderCaptureContractViewFactory(CapturePresenterModule module) {  
    this.module = module;
  }

  @Override
  public CaptureContract.View get() {  
    // Throws a NullPointerException with this message if the module returns null, so a missing
    // view fails when the presenter is built.
    return Preconditions.checkNotNull(
        module.providerCaptureContractView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CaptureContract.View> create(CapturePresenterModule module) {  
    return new CapturePresenterModule_ProviderCaptureContractViewFactory(module);
  }

  /**
   * Static shortcut that calls the module directly, without the null check in get.
   */
  public static CaptureContract.View proxyProviderCaptureContractView(CapturePresenterModule instance) {  
    return instance.providerCaptureContractView();
  }
}
