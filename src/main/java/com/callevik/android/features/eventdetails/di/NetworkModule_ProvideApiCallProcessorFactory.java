/*
 * Produces the ApiCallProcessor from NetworkModule by feeding it a Moshi instance and a
 * NotifyUnauthorizedAccess taken from their providers. get() pulls both dependencies each time and
 * passes them through the static provideApiCallProcessor, which can also be called directly with
 * ready-made values. The processor it yields is one of the two inputs the structured-content data
 * source factory needs.
 */
package com.callevik.android.features.eventdetails.di;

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
    // Moshi is fetched before NotifyUnauthorizedAccess, matching the argument order of the module
    // method.
    return provideApiCallProcessor(module, moshiProvider.get(), notifyUnauthorizedAccessProvider.get());
  }

  public static NetworkModule_ProvideApiCallProcessorFactory create(NetworkModule module,
      Provider<Moshi> moshiProvider,
      Provider<NotifyUnauthorizedAccess> notifyUnauthorizedAccessProvider) {
    return new NetworkModule_ProvideApiCallProcessorFactory(module, moshiProvider, notifyUnauthorizedAccessProvider);
  }

  public static ApiCallProcessor provideApiCallProcessor(NetworkModule instance, Moshi moshi,
      NotifyUnauthorizedAccess notifyUnauthorizedAccess) {
    // A null processor from the module ends in an exception here.
    return Preconditions.checkNotNullFromProvides(instance.provideApiCallProcessor(moshi, notifyUnauthorizedAccess));
  }
}
