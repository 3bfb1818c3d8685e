/*
 * Supplies a CityBrowseApi by handing the Retrofit from its provider to CityBrowseApiModule each
 * time get() runs. The static method makes the same call for callers that already hold a module
 * and a Retrofit.
 */
package com.callevik.android.features.truefeed.data.di.feed.citybrowse;

import com.callevik.android.features.truefeed.data.datasource.api.citybrowse.CityBrowseApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CityBrowseApiModule_ProvideCityBrowseApiFactory implements Factory<CityBrowseApi> {
  @Override
  public CityBrowseApi get() {
    return provideCityBrowseApi(instance, retrofitProvider.get());
  }

  private final CityBrowseApiModule instance;

  private final Provider<Retrofit> retrofitProvider;

  public CityBrowseApiModule_ProvideCityBrowseApiFactory(CityBrowseApiModule instance,
      Provider<Retrofit> retrofitProvider) {
    this.instance = instance;
    this.retrofitProvider = retrofitProvider;
  }

  public static CityBrowseApi provideCityBrowseApi(CityBrowseApiModule instance,
      Retrofit retrofit) {
    // A null result from the module becomes a NullPointerException here rather than being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideCityBrowseApi(retrofit));
  }
}
