/*
 * Builds an EventApi for Dagger by passing a freshly resolved Retrofit to
 * ApiModule.providesEventAPI on every get() call. The static method does the same for callers that
 * already hold both the module and a Retrofit.
 */
package com.callevik.android.features.eventdetail.data.di;

import com.callevik.android.features.eventdetail.data.api.EventApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesEventAPIFactory implements Provider<EventApi> {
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

  public static EventApi providesEventAPI(ApiModule instance, Retrofit retrofit) {
    // A null result from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesEventAPI(retrofit));
  }
}
