/*
 * Provides the EngagementApi by handing a Retrofit instance from its provider to the module's
 * provideEngagementApi.
 */
package com.callevik.platform.engagement.data.di;

import com.callevik.platform.engagement.data.network.EngagementApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class EngagementApiModule_ProvideEngagementApiFactory implements Provider {
  private final EngagementApiModule module;

  // Only input to the API; this factory adds no configuration of its own.
  private final Provider<Retrofit> retrofitProvider;

  public EngagementApiModule_ProvideEngagementApiFactory(EngagementApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EngagementApi get() {
    // The module method runs again on every get().
    return provideEngagementApi(module, retrofitProvider.get());
  }

  public static EngagementApi provideEngagementApi(EngagementApiModule instance,
      Retrofit retrofit) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideEngagementApi(retrofit));
  }
}
