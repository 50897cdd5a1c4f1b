/*
 * Dagger-built implementation of CaptureActivityComponet. Builder collects a
 * CapturePresenterModule and an AppComponent, and build refuses to run unless both are set.
 * initialize then wires the graph: module-backed providers for the manager and view feed the
 * presenter factory, and that factory feeds the activity's members injector. inject just runs that
 * injector on the activity.
 */
package com.google.zxing.activity;

import com.lorritra.bsfCoatDealer.MainDataManager;
import com.lorritra.common.AppComponent;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCaptureActivityComponet implements CaptureActivityComponet {
  private Provider<CaptureContract.View> providerCaptureContractViewProvider;

  private Provider<MainDataManager> providerMainDataManagerProvider;

  private Provider<CapturePresenter> capturePresenterProvider;

  private MembersInjector<CaptureActivity> captureActivityMembersInjector;

  /**
   * Private constructor, so instances come only from Builder.build, after its checks have passed.
   */
  private DaggerCaptureActivityComponet(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: each provider is created before the factory that takes it, so the presenter
   * factory never receives a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.providerMainDataManagerProvider = CapturePresenterModule_ProviderMainDataManagerFactory.create(builder.capturePresenterModule);

    this.providerCaptureContractViewProvider = CapturePresenterModule_ProviderCaptureContractViewFactory.create(builder.capturePresenterModule);

    // noOp adds no field injection after the constructor, so the presenter's dependencies come
    // only from its constructor.
    this.capturePresenterProvider = CapturePresenter_Factory.create(MembersInjectors.<CapturePresenter>noOp(), providerMainDataManagerProvider, providerCaptureContractViewProvider);

    // Wraps the unscoped presenter factory, so each inject call gives the activity a newly built
    // presenter.
    this.captureActivityMembersInjector = CaptureActivity_MembersInjector.create(capturePresenterProvider);
  }

  @Override
  public void inject(CaptureActivity captureActivity) {
    captureActivityMembersInjector.injectMembers(captureActivity);
  }

  public static final class Builder {
    private CapturePresenterModule capturePresenterModule;

    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * Checks the module first, then the AppComponent, and throws an IllegalStateException naming
     * the first one missing.
     */
    public CaptureActivityComponet build() {  
      if (capturePresenterModule == null) {
        throw new IllegalStateException(CapturePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCaptureActivityComponet(this);
    }

    public Builder capturePresenterModule(CapturePresenterModule capturePresenterModule) {  
      // Rejects null right away, so build's own checks only catch a setter that was never called.
      this.capturePresenterModule = Preconditions.checkNotNull(capturePresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
