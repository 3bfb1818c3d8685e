/*
 * Builds the AboutThisEventApi from a Retrofit instance through
 * ApiModule.providesAboutThisEventApi. Each get() resolves Retrofit from its provider and calls
 * the module, throwing via Preconditions.checkNotNullFromProvides on a null result. The API it
 * returns is the input the data source factory consumes.
 */
package com.callevik.android.features.aboutthisevent.core.di;

import com.callevik.android.features.aboutthisevent.core.data.datasource.api.AboutThisEventApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesAboutThisEventApiFactory implements Provider<AboutThisEventApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesAboutThisEventApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AboutThisEventApi get() {
    return providesAboutThisEventApi(module, retrofitProvider.get());
  }

  public static AboutThisEventApi providesAboutThisEventApi(ApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesAboutThisEventApi(retrofit));
  }
}
