/*
 * Supplies an ApiCallProcessor to the dependency graph. On each get() it takes a Moshi and a
 * NotifyUnauthorizedAccess from their providers and passes both to
 * NetworkModule.provideApiCallProcessor. The static create and provideApiCallProcessor methods let
 * callers build the factory, or call the module method directly without one.
 */
package com.callevik.android.features.aboutthisevent.core.di;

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
    // Each call pulls dependencies from the providers and asks the module again, so any caching
    // has to be applied around this factory.
    return provideApiCallProcessor(module, moshiProvider.get(), notifyUnauthorizedAccessProvider.get());
  }

  public static NetworkModule_ProvideApiCallProcessorFactory create(NetworkModule module,
      Provider<Moshi> moshiProvider,
      Provider<NotifyUnauthorizedAccess> notifyUnauthorizedAccessProvider) {
    return new NetworkModule_ProvideApiCallProcessorFactory(module, moshiProvider, notifyUnauthorizedAccessProvider);
  }

  public static ApiCallProcessor provideApiCallProcessor(NetworkModule instance,
      Moshi moshi, NotifyUnauthorizedAccess notifyUnauthorizedAccess) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null processor never reaches the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideApiCallProcessor(moshi, notifyUnauthorizedAccess));
  }
}
