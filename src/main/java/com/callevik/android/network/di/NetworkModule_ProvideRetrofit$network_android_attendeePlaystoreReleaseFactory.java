/*
 * Assembles the Retrofit instance at the end of this package's chain. It combines a NetworkConfig,
 * an OkHttpClient, the Moshi-backed Converter.Factory, the DefaultCallAdapterFactory and the
 * EitherCallFactory, each from its own provider. Every one of these must be resolvable, so a
 * failure anywhere upstream, such as a null Moshi, surfaces when Retrofit is requested. The module
 * given at construction is reused on every call.
 */
package com.callevik.android.network.di;

import com.callevik.android.network.calladapters.EitherCallFactory;
import com.callevik.android.network.config.NetworkConfig;
import com.callevik.android.network.wrapper.DefaultCallAdapterFactory;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofit$network_android_attendeePlaystoreReleaseFactory implements Provider<Retrofit> {
  private final NetworkModule module;

  private final Provider<NetworkConfig> configProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Supplies the converter made from Moshi by JsonSerializationModule.
   */
  private final Provider<Converter.Factory> converterFactoryProvider;

  /**
   * Two call-adapter inputs are held in separate fields of distinct types, so they cannot be
   * swapped silently.
   */
  private final Provider<DefaultCallAdapterFactory> defaultCallAdapterFactoryProvider;

  private final Provider<EitherCallFactory> eitherCallAdapterFactoryProvider;

  public NetworkModule_ProvideRetrofit$network_android_attendeePlaystoreReleaseFactory(
      NetworkModule module, Provider<NetworkConfig> configProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<DefaultCallAdapterFactory> defaultCallAdapterFactoryProvider,
      Provider<EitherCallFactory> eitherCallAdapterFactoryProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.defaultCallAdapterFactoryProvider = defaultCallAdapterFactoryProvider;
    this.eitherCallAdapterFactoryProvider = eitherCallAdapterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // The five dependencies are resolved in argument order before the module call. The first
    // provider to throw stops the rest and no Retrofit is produced.
    return provideRetrofit$network_android_attendeePlaystoreRelease(module, configProvider.get(), okHttpClientProvider.get(), converterFactoryProvider.get(), defaultCallAdapterFactoryProvider.get(), eitherCallAdapterFactoryProvider.get());
  }

  public static Retrofit provideRetrofit$network_android_attendeePlaystoreRelease(
      NetworkModule instance, NetworkConfig config, OkHttpClient okHttpClient,
      Converter.Factory converterFactory,
      DefaultCallAdapterFactory defaultCallAdapterFactory,
      EitherCallFactory eitherCallAdapterFactory) {
    // Passes the inputs straight through to the module method of the same name, keeping their
    // order, and rejects a null result.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit$network_android_attendeePlaystoreRelease(config, okHttpClient, converterFactory, defaultCallAdapterFactory, eitherCallAdapterFactory));
  }
}
