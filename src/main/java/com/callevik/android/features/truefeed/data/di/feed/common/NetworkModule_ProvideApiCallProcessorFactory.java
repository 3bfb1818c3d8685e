/*
 * Builds an ApiCallProcessor for the feed feature's Dagger graph from a NetworkModule, a Moshi
 * provider and a NotifyUnauthorizedAccess provider. The constructor or create stores these three.
 * Each get then reads both providers and hands the values to the static provideApiCallProcessor,
 * which calls the module method and null-checks its result.
 */
package com.callevik.android.features.truefeed.data.di.feed.common;

import com.callevik.android.network.auth.NotifyUnauthorizedAccess;
import com.callevik.android.network.processor.ApiCallProcessor;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideApiCallProcessorFactory implements Factory<ApiCallProcessor> {
  private final NetworkModule module;

  /**
   * Kept as a Provider, not a value, so Moshi is resolved on each get call rather than when the
   * factory is built.
   */
  private final Provider<Moshi> moshiProvider;

  /**
   * Read anew on each get, so the handler passed to the module depends on the provider's own
   * scoping, not on this factory.
   */
  private final Provider<NotifyUnauthorizedAccess> notifyUnauthorizedAccessProvider;

  public NetworkModule_ProvideApiCallProcessorFactory(NetworkModule module,
      Provider<Moshi> moshiProvider,
      Provider<NotifyUnauthorizedAccess> notifyUnauthorizedAccessProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
    this.notifyUnauthorizedAccessProvider = notifyUnauthorizedAccessProvider;
  }

  @Override
  public ApiCallProcessor get() {
    return provideApiCallProcessor(module, moshiProvider.get(), notifyUnauthorizedAccessProvider.get());
  }

  public static NetworkModule_ProvideApiCallProcessorFactory create(NetworkModule module,
      Provider<Moshi> moshiProvider,
      Provider<NotifyUnauthorizedAccess> notifyUnauthorizedAccessProvider) {
    return new NetworkModule_ProvideApiCallProcessorFactory(module, moshiProvider, notifyUnauthorizedAccessProvider);
  }

  public static ApiCallProcessor provideApiCallProcessor(NetworkModule instance, Moshi moshi,
      NotifyUnauthorizedAccess notifyUnauthorizedAccess) {
    // checkNotNullFromProvides throws if the module returns null, so a null processor never
    // reaches code that injects it.
    return Preconditions.checkNotNullFromProvides(instance.provideApiCallProcessor(moshi, notifyUnauthorizedAccess));
  }
}
