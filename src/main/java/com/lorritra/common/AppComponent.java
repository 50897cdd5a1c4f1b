package com.lorritra.common;

import javax.inject.Singleton;

import dagger.Component;

/**
 * Application-wide component. The activity components name it as their dependency; they take
 * nothing from it.
 */
@Singleton
@Component
public interface AppComponent {
}
