/*
 * Dagger factory that builds a DataBaseHelper from an injected Context provider.
 */
package com.lorritra.common.model.dao;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataBaseHelper_Factory implements Factory<DataBaseHelper> {
    private final Provider<Context> contextProvider;

    public DataBaseHelper_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * Creates a new DataBaseHelper on each call, asking the provider for the Context at that
     * moment rather than when the factory was built.
     */
    @Override
    public DataBaseHelper get() {
        return new DataBaseHelper(this.contextProvider.get());
    }

    public static Factory<DataBaseHelper> create(Provider<Context> contextProvider) {
        return new DataBaseHelper_Factory(contextProvider);
    }
}
