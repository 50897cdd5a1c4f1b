package com.lorritra.bsfCoatDealer.composition.main;

import com.lorritra.bsfCoatDealer.MainDataManager;
import com.lorritra.bsfCoatDealer.composition.BasePresenter;

import java.util.Map;

import javax.inject.Inject;

/**
 * Presenter of the main screen. MainActivity sends its own requests, so the only work left here is
 * dropping subscriptions in destory().
 */
public class MainPresenter extends BasePresenter implements MainContract.Presenter {

    private MainDataManager mDataManager;
    private MainContract.View mMainView;

    @Inject
    public MainPresenter(MainDataManager dataManager, MainContract.View view) {
        this.mDataManager = dataManager;
        this.mMainView = view;
    }

    /**
     * Nothing calls this; there is no data to hand out.
     */
    @Override
    public Map getData() {
        return null;
    }

    @Override
    public void saveData() {
    }

    @Override
    public void getText() {
    }

    /**
     * Call this when the view is torn down so pending responses no longer reach it. The null check
     * lets it run even when nothing was ever added.
     */
    @Override
    public void destory() {
        if (disposables != null)
            disposables.clear();
    }

}
