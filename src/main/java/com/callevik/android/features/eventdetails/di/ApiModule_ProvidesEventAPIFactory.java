/*
 * Provides EventApi to Dagger from ApiModule.providesEventAPI, fed by a Retrofit instance taken
 * from its provider. get() resolves Retrofit on each call and defers to the static
 * providesEventAPI. That static method also serves callers that already hold a module and a
 * Retrofit.
 */
package com.callevik.android.features.eventdetails.di;

import com.callevik.android.features.eventdetails.data.datasource.api.EventApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesEventAPIFactory implements Factory<EventApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesEventAPIFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EventApi get() {
    return providesEventAPI(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesEventAPIFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesEventAPIFactory(module, retrofitProvider);
  }

  public static EventApi providesEventAPI(ApiModule instance, Retrofit retrofit) {
    // A null EventApi from the module raises NullPointerException here, so no null enters the
    // graph.
    return Preconditions.checkNotNullFromProvides(instance.providesEventAPI(retrofit));
  }
}
