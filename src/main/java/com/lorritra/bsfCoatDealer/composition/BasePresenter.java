package com.lorritra.bsfCoatDealer.composition;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Keeps the presenter's subscriptions so they can be cleared when its view goes away. disposables
 * stays null until the first addDisposable.
 */
public class BasePresenter {
    protected CompositeDisposable disposables;

    protected void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }
}
