/*
 * Builds MainPresenter instances for Dagger. get() asks both providers for their values, passes
 * them to the constructor, and then gives the new presenter to the members injector so field and
 * method injection runs after construction. create() only stores the three arguments, and no
 * provider is called until get() runs.
 */
package com.lorritra.bsfCoatDealer.composition.main;

import com.lorritra.bsfCoatDealer.MainDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> mainPresenterMembersInjector;

  private final Provider<MainDataManager> mDataManagerProvider;

  private final Provider<MainContract.View> viewProvider;

  public MainPresenter_Factory(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<MainDataManager> mDataManagerProvider,
      Provider<MainContract.View> viewProvider) {
    this.mainPresenterMembersInjector = mainPresenterMembersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public MainPresenter get() {
    // The data manager provider is asked first and the view provider second. injectMembers then
    // returns the same presenter after injecting it.
    return MembersInjectors.injectMembers(
        mainPresenterMembersInjector,
        new MainPresenter(mDataManagerProvider.get(), viewProvider.get()));
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<MainDataManager> mDataManagerProvider,
      Provider<MainContract.View> viewProvider) {
    return new MainPresenter_Factory(
        mainPresenterMembersInjector, mDataManagerProvider, viewProvider);
  }
}
