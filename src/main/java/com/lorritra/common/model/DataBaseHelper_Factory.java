/*
 * A Dagger factory that builds DataBaseHelper instances. The static create method only wraps a
 * Context provider in a new factory. Each get call then builds a helper.
 */
package com.lorritra.common.model;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataBaseHelper_Factory implements Factory<DataBaseHelper> {
  private final Provider<Context> contextProvider;

  public DataBaseHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataBaseHelper get() {
    // The provider is asked for a Context on every call and nothing is cached, so each get returns
    // a new helper.
    return new DataBaseHelper(contextProvider.get());
  }

  public static Factory<DataBaseHelper> create(Provider<Context> contextProvider) {
    return new DataBaseHelper_Factory(contextProvider);
  }
}
