package com.lorritra.common;

import android.app.Application;

/**
 * Holds the application component. init must run once at start (MyApplication.onCreate) before any
 * screen asks for the component.
 */
public class GlobalAppComponent {
    private static AppComponent mAppComponent;

    public static void init(Application application) {
        // The component exposes no bindings, so there is nothing to build from the application.
        mAppComponent = new AppComponent() {
        };
    }

    /**
     * Null until init has run.
     */
    public static AppComponent getAppComponent() {
        return mAppComponent;
    }
}
