/*
 * Dagger component for the capture screen: built on AppComponent and CapturePresenterModule, its
 * inject call fills a CaptureActivity's injected fields.
 */
package com.google.zxing.activity;

import com.lorritra.common.AppComponent;
import com.lorritra.common.PerActivity;

import dagger.Component;

/**
 * 描述： CaptureActivity依赖注入接口类
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules = {CapturePresenterModule.class})
public interface CaptureActivityComponet {

    void inject(CaptureActivity captureActivity);
}
