/*
 * Supplies MainDataManager instances to Dagger by calling
 * MainPresenterModule.providerMainDataManager(), and Preconditions.checkNotNull makes get() fail
 * with the given message if that call returns null. create() builds a factory around a module. The
 * static proxy reaches the module method directly and skips the check.
 */
package com.lorritra.bsfCoatDealer.composition.main;

import com.lorritra.bsfCoatDealer.MainDataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainPresenterModule_ProviderMainDataManagerFactory implements Factory<MainDataManager> {
  private final MainPresenterModule module;

  public MainPresenterModule_ProviderMainDataManagerFactory(MainPresenterModule module) {
    this.module = module;
  }

  @Override
  public MainDataManager get() {
    // Nothing is cached here, so each get() asks the module again.
    return Preconditions.checkNotNull(
        module.providerMainDataManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainDataManager> create(MainPresenterModule module) {
    return new MainPresenterModule_ProviderMainDataManagerFactory(module);
  }

  public static MainDataManager proxyProviderMainDataManager(MainPresenterModule instance) {
    return instance.providerMainDataManager();
  }
}
