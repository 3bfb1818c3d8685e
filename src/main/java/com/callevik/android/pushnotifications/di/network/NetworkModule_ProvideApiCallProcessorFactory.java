/*
 * Builds the ApiCallProcessor used by the push-notification Dagger graph. Its NetworkModule
 * receives a Moshi instance and a NotifyUnauthorizedAccess handler, both pulled from providers on
 * every get. The static provideApiCallProcessor does the real work: it calls the module and
 * rejects a null result. get and create are thin wrappers around it and the constructor.
 */
package com.callevik.android.pushnotifications.di.network;

import com.callevik.android.network.auth.NotifyUnauthorizedAccess;
import com.callevik.android.network.processor.ApiCallProcessor;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideApiCallProcessorFactory implements Factory<ApiCallProcessor> {
  private final NetworkModule module;

  private final Provider<Moshi> moshiProvider;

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
    // No result is stored, so each get makes the module build a new processor unless an outer
    // scope caches it.
    return provideApiCallProcessor(module, moshiProvider.get(), notifyUnauthorizedAccessProvider.get());
  }

  public static NetworkModule_ProvideApiCallProcessorFactory create(NetworkModule module,
      Provider<Moshi> moshiProvider,
      Provider<NotifyUnauthorizedAccess> notifyUnauthorizedAccessProvider) {
    return new NetworkModule_ProvideApiCallProcessorFactory(module, moshiProvider, notifyUnauthorizedAccessProvider);
  }

  public static ApiCallProcessor provideApiCallProcessor(NetworkModule instance, Moshi moshi,
      NotifyUnauthorizedAccess notifyUnauthorizedAccess) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiCallProcessor(moshi, notifyUnauthorizedAccess));
  }
}
