package com.callevik.tickets.data.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Provider {
  /**
   * Takes an existing OkHttpClient and returns the module's derived client, never null.
   */
  public static OkHttpClient provideOkHttpClient(NetworkModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(okHttpClient));
  }
}
