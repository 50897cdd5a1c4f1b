/*
 * Supplies MainContract.View instances to Dagger by calling
 * MainPresenterModule.providerMainContractView(), and Preconditions.checkNotNull makes get() fail
 * with the given message if that call returns null. create() wraps a module in a new factory. The
 * static proxy calls the module directly and skips the null check.
 */
package com.lorritra.bsfCoatDealer.composition.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainPresenterModule_ProviderMainContractViewFactory implements Factory<MainContract.View> {
  private final MainPresenterModule module;

  public MainPresenterModule_ProviderMainContractViewFactory(MainPresenterModule module) {
    this.module = module;
  }

  @Override
  public MainContract.View get() {
    // Each get() calls the module again, so whether the same view comes back each time depends on
    // the module method and not on this factory.
    return Preconditions.checkNotNull(
        module.providerMainContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainContract.View> create(MainPresenterModule module) {
    return new MainPresenterModule_ProviderMainContractViewFactory(module);
  }

  public static MainContract.View proxyProviderMainContractView(MainPresenterModule instance) {
    return instance.providerMainContractView();
  }
}
