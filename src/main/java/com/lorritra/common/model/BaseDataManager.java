package com.lorritra.common.model;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the API wrappers: gives them the Retrofit services and runs the calls.
 */
public class BaseDataManager {
    protected DataManager mDataManager;

    public BaseDataManager(DataManager dataManager) {
        mDataManager = dataManager;
    }

    protected <S> S getService(Class<S> serviceClass) {
        return mDataManager.getService(serviceClass);
    }

    /**
     * Subscribes at once: the request runs on the IO scheduler and the observer is called on the
     * main thread. The observer is returned so the caller can dispose of it.
     */
    protected <T> DisposableObserver<T> changeIOToMainThread(Observable<T> observable, DisposableObserver<T> observer) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }
}
