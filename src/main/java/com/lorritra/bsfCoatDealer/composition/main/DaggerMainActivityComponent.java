/*
 * Builds MainActivity's object graph: the builder demands both a MainPresenterModule and an
 * AppComponent before build succeeds. initialize then wires the module's data-manager and view
 * factories into a MainPresenter provider and a members injector. inject hands the activity to
 * that injector, which fills its @Inject presenter field.
 */
package com.lorritra.bsfCoatDealer.composition.main;

import com.lorritra.bsfCoatDealer.MainDataManager;
import com.lorritra.common.AppComponent;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMainActivityComponent implements MainActivityComponent {
    private Provider<MainContract.View> providerMainContractViewProvider;

    private Provider<MainDataManager> providerMainDataManagerProvider;

    private Provider<MainPresenter> mainPresenterProvider;

    private MembersInjector<MainActivity> mainActivityMembersInjector;

    private DaggerMainActivityComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Module factories are created first because the presenter factory takes both providers;
        // they yield whatever data manager and view the module was built with.
        this.providerMainDataManagerProvider =
                MainPresenterModule_ProviderMainDataManagerFactory.create(builder.mainPresenterModule);

        this.providerMainContractViewProvider =
                MainPresenterModule_ProviderMainContractViewFactory.create(builder.mainPresenterModule);

        this.mainPresenterProvider =
                MainPresenter_Factory.create(
                        MembersInjectors.<MainPresenter>noOp(),
                        providerMainDataManagerProvider,
                        providerMainContractViewProvider);

        // The presenter is the only member this injector fills on MainActivity.
        this.mainActivityMembersInjector =
                MainActivity_MembersInjector.create(mainPresenterProvider);
    }

    @Override
    public void inject(MainActivity mainActivity) {
        mainActivityMembersInjector.injectMembers(mainActivity);
    }

    public static final class Builder {
        private MainPresenterModule mainPresenterModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Each setter must have run before build, or it throws IllegalStateException naming the
         * missing type.
         */
        public MainActivityComponent build() {
            if (mainPresenterModule == null) {
                throw new IllegalStateException(
                        MainPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMainActivityComponent(this);
        }

        public Builder mainPresenterModule(MainPresenterModule mainPresenterModule) {
            // checkNotNull rejects a null module at the setter, so build's null check catches only
            // a setter that was never called.
            this.mainPresenterModule = Preconditions.checkNotNull(mainPresenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
