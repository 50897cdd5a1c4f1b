/*
 * Dagger module that hands out the view and data manager given to its constructor, the two
 * arguments MainPresenter's @Inject constructor takes.
 */
package com.lorritra.bsfCoatDealer.composition.main;

import com.lorritra.bsfCoatDealer.MainDataManager;

import dagger.Module;
import dagger.Provides;

@Module
public class MainPresenterModule {

    private MainContract.View view;
    private MainDataManager mainDataManager;

    public MainPresenterModule(MainContract.View view, MainDataManager mainDataManager) {
        this.view = view;
        this.mainDataManager = mainDataManager;
    }

    /**
     * Both providers return the stored instance as it is and build nothing new.
     */
    @Provides
    MainContract.View providerMainContractView() {
        return view;
    }

    @Provides
    MainDataManager providerMainDataManager() {
        return mainDataManager;
    }
}
