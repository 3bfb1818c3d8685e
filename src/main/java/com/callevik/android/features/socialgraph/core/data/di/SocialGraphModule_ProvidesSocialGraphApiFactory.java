/*
 * Provider of the SocialGraphApi that SocialGraphModule creates from a Retrofit, a GetHost and a
 * Converter.Factory. get() fetches all three from their providers and calls the static
 * providesSocialGraphApi, which invokes the module and throws if it returns null.
 */
package com.callevik.android.features.socialgraph.core.data.di;

import com.callevik.android.configuration.environment.usecase.GetHost;
import com.callevik.android.features.socialgraph.core.data.api.SocialGraphApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class SocialGraphModule_ProvidesSocialGraphApiFactory implements Provider<SocialGraphApi> {
  private final SocialGraphModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<GetHost> getHostProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  public SocialGraphModule_ProvidesSocialGraphApiFactory(SocialGraphModule module,
      Provider<Retrofit> retrofitProvider, Provider<GetHost> getHostProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.getHostProvider = getHostProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public SocialGraphApi get() {
    // The providers are called in argument order (retrofit, host, converter factory), and a fresh
    // module call happens on every get().
    return providesSocialGraphApi(module, retrofitProvider.get(), getHostProvider.get(), converterFactoryProvider.get());
  }

  /**
   * A caller that already holds all three values can use this static method directly without going
   * through the providers.
   */
  public static SocialGraphApi providesSocialGraphApi(SocialGraphModule instance, Retrofit retrofit,
      GetHost getHost, Converter.Factory converterFactory) {
    return Preconditions.checkNotNullFromProvides(instance.providesSocialGraphApi(retrofit, getHost, converterFactory));
  }
}
