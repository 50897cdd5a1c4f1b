/*
 * Dagger module that supplies the capture view and the data manager it receives in its
 * constructor. Both come from the caller, so each module instance holds exactly one view and one
 * manager.
 */
package com.google.zxing.activity;

import com.lorritra.bsfCoatDealer.MainDataManager;

import dagger.Module;
import dagger.Provides;

/**
 * 描述：
 * <p>
 * Presenter Module
 */
@Module
public class CapturePresenterModule {

    private CaptureContract.View view;
    private MainDataManager mainDataManager;

    public CapturePresenterModule(CaptureContract.View view, MainDataManager manager) {
        this.mainDataManager = manager;
        this.view = view;
    }

    @Provides
    CaptureContract.View providerCaptureContractView() {
        return view;
    }

    @Provides
    MainDataManager providerMainDataManager() {
        return mainDataManager;
    }
}
