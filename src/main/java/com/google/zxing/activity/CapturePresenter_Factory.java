/*
 * Dagger factory for CapturePresenter. It builds the presenter with its constructor from two
 * providers, then passes it through a MembersInjector for any injected fields.
 */
package com.google.zxing.activity;

import com.lorritra.bsfCoatDealer.MainDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CapturePresenter_Factory implements Factory<CapturePresenter> {
  private final MembersInjector<CapturePresenter> capturePresenterMembersInjector;
  private final Provider<MainDataManager> mDataManagerProvider;
  private final Provider<CaptureContract.View> viewProvider;

  public CapturePresenter_Factory(MembersInjector<CapturePresenter> capturePresenterMembersInjector, Provider<MainDataManager> mDataManagerProvider, Provider<CaptureContract.View> viewProvider) {  
    this.capturePresenterMembersInjector = capturePresenterMembersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public CapturePresenter get() {  
    // Calls both providers and constructs a new presenter on each get, so nothing is cached. In
    // DaggerCaptureActivityComponet the members injector is noOp, and the presenter is returned as
    // constructed.
    return MembersInjectors.injectMembers(capturePresenterMembersInjector, new CapturePresenter(mDataManagerProvider.get(), viewProvider.get()));
  }

  public static Factory<CapturePresenter> create(MembersInjector<CapturePresenter> capturePresenterMembersInjector, Provider<MainDataManager> mDataManagerProvider, Provider<CaptureContract.View> viewProvider) {  
    return new CapturePresenter_Factory(capturePresenterMembersInjector, mDataManagerProvider, viewProvider);
  }
}
