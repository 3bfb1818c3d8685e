/*
 * Builds a LineupApi for Dagger from BffModule, which receives the same three dependencies as the
 * BffApi binding: Retrofit, GetHost and a Retrofit converter factory. No instance is kept; every
 * get() call resolves the three providers in argument order and runs the module method anew.
 */
package com.callevik.android.features.eventdetail.data.di;

import com.callevik.android.configuration.environment.usecase.GetHost;
import com.callevik.android.features.eventdetail.data.api.LineupApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class BffModule_ProvidesLineupApiFactory implements Provider<LineupApi> {
  private final BffModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<GetHost> getHostProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  public BffModule_ProvidesLineupApiFactory(BffModule module,
      Provider<Retrofit> retrofitProvider, Provider<GetHost> getHostProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.getHostProvider = getHostProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public LineupApi get() {
    return providesLineupApi(module, retrofitProvider.get(), getHostProvider.get(), converterFactoryProvider.get());
  }

  public static LineupApi providesLineupApi(BffModule instance, Retrofit retrofit, GetHost getHost,
      Converter.Factory converterFactory) {
    // The module's result is checked for null, so a null return surfaces as NullPointerException
    // when the API is provided instead of later at a call site.
    return Preconditions.checkNotNullFromProvides(instance.providesLineupApi(retrofit, getHost, converterFactory));
  }
}
