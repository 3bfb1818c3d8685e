/*
 * Provides an ApiCallProcessor for the event detail feature by passing a Moshi and a
 * NotifyUnauthorizedAccess, both taken from providers, to NetworkModule.provideApiCallProcessor.
 * The unqualified NetworkModule here resolves to this package's type. So although this class has
 * the same shape as the same-named factory in the about-this-event package, it is a separate class
 * bound to a different module.
 */
package com.callevik.android.features.eventdetail.di;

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
    // The providers are queried on each call, so every get() returns whatever the module builds
    // from the dependencies it receives then.
    return provideApiCallProcessor(module, moshiProvider.get(), notifyUnauthorizedAccessProvider.get());
  }

  public static NetworkModule_ProvideApiCallProcessorFactory create(NetworkModule module,
      Provider<Moshi> moshiProvider,
      Provider<NotifyUnauthorizedAccess> notifyUnauthorizedAccessProvider) {
    return new NetworkModule_ProvideApiCallProcessorFactory(module, moshiProvider, notifyUnauthorizedAccessProvider);
  }

  public static ApiCallProcessor provideApiCallProcessor(NetworkModule instance,
      Moshi moshi, NotifyUnauthorizedAccess notifyUnauthorizedAccess) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideApiCallProcessor(moshi, notifyUnauthorizedAccess));
  }
}
