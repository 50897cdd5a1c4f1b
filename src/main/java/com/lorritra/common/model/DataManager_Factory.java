/*
 * A Dagger factory for DataManager. It holds four providers passed in at construction, and the
 * static create method only wraps them in a new factory, so nothing is built until get runs. Each
 * get asks every provider for a value and passes the four results to a new DataManager.
 */
package com.lorritra.common.model;

import android.content.Context;

import com.lorritra.common.model.http.HttpHelper;
import com.lorritra.common.model.sp.SharePreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataManager_Factory implements Factory<DataManager> {
  private final Provider<Context> contextProvider;

  private final Provider<HttpHelper> httpHelperProvider;

  private final Provider<SharePreferenceHelper> sharePreferenceHelperProvider;

  /**
   * This is the dao package type, written with its full name because this package has its own
   * class with the same simple name.
   */
  private final Provider<com.lorritra.common.model.dao.DataBaseHelper>
      dataBaseHelperProvider;

  public DataManager_Factory(Provider<Context> contextProvider,
      Provider<HttpHelper> httpHelperProvider,
      Provider<SharePreferenceHelper> sharePreferenceHelperProvider,
      Provider<com.lorritra.common.model.dao.DataBaseHelper> dataBaseHelperProvider) {
    this.contextProvider = contextProvider;
    this.httpHelperProvider = httpHelperProvider;
    this.sharePreferenceHelperProvider = sharePreferenceHelperProvider;
    this.dataBaseHelperProvider = dataBaseHelperProvider;
  }

  @Override
  public DataManager get() {
    // The providers are called in constructor order: context, HTTP helper, preferences helper,
    // then database helper. No instance is kept, so two get calls return two separate DataManager
    // objects.
    return new DataManager(
        contextProvider.get(),
        httpHelperProvider.get(),
        sharePreferenceHelperProvider.get(),
        dataBaseHelperProvider.get());
  }

  public static Factory<DataManager> create(Provider<Context> contextProvider,
      Provider<HttpHelper> httpHelperProvider,
      Provider<SharePreferenceHelper> sharePreferenceHelperProvider,
      Provider<com.lorritra.common.model.dao.DataBaseHelper> dataBaseHelperProvider) {
    return new DataManager_Factory(
        contextProvider, httpHelperProvider, sharePreferenceHelperProvider, dataBaseHelperProvider);
  }
}
