/*
 * Dagger-built implementation of NewCaptureActivityComponet, with the same structure as
 * DaggerCaptureActivityComponet but for the NewCapture types. Builder requires a
 * NewCapturePresenterModule and an AppComponent. initialize turns the module's view and manager
 * factories into providers, feeds them to the NewCapturePresenter factory, and wraps that factory
 * in the NewCaptureActivity members injector. inject runs that injector on the given activity.
 */
package com.google.zxing.activity;

import com.lorritra.bsfCoatDealer.MainDataManager;
import com.lorritra.common.AppComponent;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNewCaptureActivityComponet implements NewCaptureActivityComponet {
  private Provider<NewCaptureContract.View> providerCaptureContractViewProvider;

  private Provider<MainDataManager> providerMainDataManagerProvider;

  private Provider<NewCapturePresenter> newCapturePresenterProvider;

  private MembersInjector<NewCaptureActivity> newCaptureActivityMembersInjector;

  /**
   * Reached only through Builder.build, which has already checked that both inputs are present.
   */
  private DaggerNewCaptureActivityComponet(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * The view and manager providers are built first because the presenter factory takes them as
   * arguments, and the members injector is built last because it takes the presenter factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.providerMainDataManagerProvider = NewCapturePresenterModule_ProviderMainDataManagerFactory.create(builder.newCapturePresenterModule);

    this.providerCaptureContractViewProvider = NewCapturePresenterModule_ProviderCaptureContractViewFactory.create(builder.newCapturePresenterModule);

    // The presenter gets a noOp members injector, so it gets only what its constructor receives.
    this.newCapturePresenterProvider = NewCapturePresenter_Factory.create(MembersInjectors.<NewCapturePresenter>noOp(), providerMainDataManagerProvider, providerCaptureContractViewProvider);

    this.newCaptureActivityMembersInjector = NewCaptureActivity_MembersInjector.create(newCapturePresenterProvider);
  }

  @Override
  public void inject(NewCaptureActivity newCaptureActivity) {
    newCaptureActivityMembersInjector.injectMembers(newCaptureActivity);
  }

  public static final class Builder {
    private NewCapturePresenterModule newCapturePresenterModule;

    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * The module is checked before the AppComponent. Whichever is missing first is named in the
     * IllegalStateException message.
     */
    public NewCaptureActivityComponet build() {  
      if (newCapturePresenterModule == null) {
        throw new IllegalStateException(NewCapturePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewCaptureActivityComponet(this);
    }

    public Builder newCapturePresenterModule(NewCapturePresenterModule newCapturePresenterModule) {  
      // Null is rejected here, so a null argument fails at the setter call rather than inside
      // build.
      this.newCapturePresenterModule = Preconditions.checkNotNull(newCapturePresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
