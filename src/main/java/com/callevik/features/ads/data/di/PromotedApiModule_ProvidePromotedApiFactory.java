/*
 * Supplies a PromotedApi by taking a Retrofit from its provider and passing it to
 * PromotedApiModule.providePromotedApi. The Retrofit is resolved again on every get(), and the
 * static method throws if the module returns null instead of an API instance.
 */
package com.callevik.features.ads.data.di;

import com.callevik.features.ads.data.network.api.PromotedApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class PromotedApiModule_ProvidePromotedApiFactory implements Provider<PromotedApi> {
  private final PromotedApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PromotedApiModule_ProvidePromotedApiFactory(PromotedApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PromotedApi get() {
    return providePromotedApi(module, retrofitProvider.get());
  }

  public static PromotedApi providePromotedApi(PromotedApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providePromotedApi(retrofit));
  }
}
