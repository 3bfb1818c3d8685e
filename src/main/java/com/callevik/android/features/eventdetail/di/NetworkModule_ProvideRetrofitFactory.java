/*
 * Supplies a Retrofit by passing a Retrofit from one provider and a Converter.Factory from another
 * to NetworkModule.provideRetrofit, returning what the module builds from them. get() resolves the
 * Retrofit provider first and the converter factory provider second. It then delegates to the
 * static helper, which makes the module call and throws on a null result. No instance is cached,
 * so each get() runs the module method again.
 */
package com.callevik.android.features.eventdetail.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  // Supplies the converter handed to the module together with the incoming Retrofit.
  private final Provider<retrofit2.Converter.Factory> converterFactoryProvider;

  public NetworkModule_ProvideRetrofitFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<retrofit2.Converter.Factory> converterFactoryProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, retrofitProvider.get(), converterFactoryProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<retrofit2.Converter.Factory> converterFactoryProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, retrofitProvider, converterFactoryProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule instance, Retrofit retrofit,
      retrofit2.Converter.Factory converterFactory) {
    // The module's Retrofit is returned unchanged once it passes the null check.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(retrofit, converterFactory));
  }
}
