/*
 * Dagger module that gives the graph the view and MainDataManager it was built with, so
 * NewCapturePresenter's injected constructor can receive both. Every request returns those same
 * stored instances.
 */
package com.google.zxing.activity;

import com.lorritra.bsfCoatDealer.MainDataManager;

import dagger.Module;
import dagger.Provides;

@Module
public class NewCapturePresenterModule {

    private  NewCaptureContract.View view;
    private  MainDataManager mainDataManager;

    public NewCapturePresenterModule(NewCaptureContract.View view ,MainDataManager mainDataManager){
        this.view = view;
        this.mainDataManager = mainDataManager;
    }
    @Provides
    NewCaptureContract.View providerCaptureContractView(){
        return view;
    }

    @Provides
    MainDataManager providerMainDataManager(){
        return mainDataManager;
    }
}
