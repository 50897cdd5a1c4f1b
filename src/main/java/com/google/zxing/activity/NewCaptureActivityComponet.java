/*
 * Dagger component that injects NewCaptureActivity per activity, from AppComponent bindings and
 * the presenter module.
 */
package com.google.zxing.activity;

import com.lorritra.common.AppComponent;
import com.lorritra.common.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class,modules = {NewCapturePresenterModule.class})
public interface NewCaptureActivityComponet {
    void inject(NewCaptureActivity activity);
}
