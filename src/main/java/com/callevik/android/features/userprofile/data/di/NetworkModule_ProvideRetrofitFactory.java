/*
 * Produces the Retrofit instance by combining a Retrofit taken from builderProvider with a
 * Converter.Factory and handing both to NetworkModule's provideRetrofit. Because Java evaluates
 * arguments left to right, each get() queries the two providers in that order, and no instance is
 * kept between calls.
 */
package com.callevik.android.features.userprofile.data.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Provider<Retrofit> {
  private final NetworkModule module;

  private final Provider<Retrofit> builderProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  public NetworkModule_ProvideRetrofitFactory(NetworkModule module,
      Provider<Retrofit> builderProvider, Provider<Converter.Factory> converterFactoryProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, builderProvider.get(), converterFactoryProvider.get());
  }

  public static Retrofit provideRetrofit(NetworkModule instance, Retrofit builder,
      Converter.Factory converterFactory) {
    // A null result from the module fails fast with a NullPointerException rather than reaching
    // code that builds APIs from it.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(builder, converterFactory));
  }
}
