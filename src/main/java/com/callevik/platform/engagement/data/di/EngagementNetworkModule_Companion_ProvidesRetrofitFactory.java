/*
 * Yields a Retrofit from the module's companion, which receives both an OkHttpClient and an
 * existing Retrofit from their providers; no module instance is needed.
 */
package com.callevik.platform.engagement.data.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class EngagementNetworkModule_Companion_ProvidesRetrofitFactory implements Provider {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Retrofit> retrofitProvider;

  public EngagementNetworkModule_Companion_ProvidesRetrofitFactory(
      Provider<OkHttpClient> clientProvider, Provider<Retrofit> retrofitProvider) {
    this.clientProvider = clientProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Retrofit get() {
    // The client is resolved before the Retrofit, since Java evaluates the arguments left to
    // right.
    return providesRetrofit(clientProvider.get(), retrofitProvider.get());
  }

  public static Retrofit providesRetrofit(OkHttpClient client, Retrofit retrofit) {
    // A null from providesRetrofit throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(EngagementNetworkModule.Companion.providesRetrofit(client, retrofit));
  }
}
