/*
 * Builds a DestinationEventApi for Dagger from ApiModule and a Retrofit instance. Nothing is
 * cached here: each get() asks the Retrofit provider again and calls the module method again.
 */
package com.callevik.android.features.eventdetail.data.di;

import com.callevik.android.features.eventdetail.data.api.DestinationEventApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesDestinationApiFactory implements Provider<DestinationEventApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesDestinationApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DestinationEventApi get() {
    return providesDestinationApi(module, retrofitProvider.get());
  }

  public static DestinationEventApi providesDestinationApi(ApiModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null API.
    return Preconditions.checkNotNullFromProvides(instance.providesDestinationApi(retrofit));
  }
}
