/*
 * Per-activity Dagger component that combines MainPresenterModule with AppComponent to inject
 * MainActivity.
 */
package com.lorritra.bsfCoatDealer.composition.main;

import com.lorritra.common.AppComponent;
import com.lorritra.common.PerActivity;

import dagger.Component;

/**
 * 类描述：首页
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules = {MainPresenterModule.class})
public interface MainActivityComponent {
    void inject(MainActivity activity);
}
