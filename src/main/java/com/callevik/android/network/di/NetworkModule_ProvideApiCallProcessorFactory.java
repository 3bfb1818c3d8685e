/*
 * Creates the ApiCallProcessor by passing a Moshi from its provider into
 * NetworkModule.provideApiCallProcessor, using the module given at construction and rejecting a
 * null result.
 */
package com.callevik.android.network.di;

import com.callevik.android.network.processor.ApiCallProcessor;
import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_ProvideApiCallProcessorFactory implements Provider<ApiCallProcessor> {
  private final NetworkModule module;

  /**
   * Resolved lazily on each get(), so constructing this class does not build Moshi.
   */
  private final Provider<Moshi> moshiProvider;

  public NetworkModule_ProvideApiCallProcessorFactory(NetworkModule module,
      Provider<Moshi> moshiProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public ApiCallProcessor get() {
    // The stored module is reused for every call. Moshi is fetched immediately before delegation.
    return provideApiCallProcessor(module, moshiProvider.get());
  }

  public static ApiCallProcessor provideApiCallProcessor(NetworkModule instance, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiCallProcessor(moshi));
  }
}
