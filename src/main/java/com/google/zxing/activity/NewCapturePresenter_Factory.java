/*
 * Dagger factory that builds a new NewCapturePresenter on each get() call. It takes the data
 * manager and the view from their providers in the constructor's parameter order. After
 * construction, the instance goes through a MembersInjector, which handles any field or method
 * injection the presenter's class hierarchy declares.
 */
package com.google.zxing.activity;

import com.lorritra.bsfCoatDealer.MainDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NewCapturePresenter_Factory implements Factory<NewCapturePresenter> {
  private final MembersInjector<NewCapturePresenter> newCapturePresenterMembersInjector;

  private final Provider<MainDataManager> mDataManagerProvider;

  private final Provider<NewCaptureContract.View> viewProvider;

  public NewCapturePresenter_Factory(
      MembersInjector<NewCapturePresenter> newCapturePresenterMembersInjector,
      Provider<MainDataManager> mDataManagerProvider,
      Provider<NewCaptureContract.View> viewProvider) {
    this.newCapturePresenterMembersInjector = newCapturePresenterMembersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public NewCapturePresenter get() {
    // Both providers are queried on every call, so they decide whether successive presenters share
    // a view and a data manager. The presenter itself is always new.
    return MembersInjectors.injectMembers(
        newCapturePresenterMembersInjector,
        new NewCapturePresenter(mDataManagerProvider.get(), viewProvider.get()));
  }

  /**
   * Static shortcut for the constructor, taking the same three dependencies in the same order.
   */
  public static Factory<NewCapturePresenter> create(
      MembersInjector<NewCapturePresenter> newCapturePresenterMembersInjector,
      Provider<MainDataManager> mDataManagerProvider,
      Provider<NewCaptureContract.View> viewProvider) {
    return new NewCapturePresenter_Factory(
        newCapturePresenterMembersInjector, mDataManagerProvider, viewProvider);
  }
}
