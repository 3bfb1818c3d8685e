/*
 * Supplies the RecommendationsApi by passing a Retrofit from its provider to
 * RecommendationsApiModule.provideRecommendationsApi. The instance get() and the static create and
 * provide methods all lead to that one module call.
 */
package com.callevik.android.features.truefeed.data.di.recommendations;

import com.callevik.android.features.truefeed.data.datasource.api.recommendations.RecommendationsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory for RecommendationsApiModule that provides an instance for RecommendationsApi.
 */
public final class RecommendationsApiModule_ProvideRecommendationsApiFactory implements Factory<RecommendationsApi> {
  private final RecommendationsApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RecommendationsApiModule_ProvideRecommendationsApiFactory(RecommendationsApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RecommendationsApi get() {
    // Each call fetches a Retrofit and calls the module again, so no instance is kept here. Any
    // reuse depends on the provider and on the scope around this factory.
    return provideRecommendationsApi(module, retrofitProvider.get());
  }

  public static RecommendationsApiModule_ProvideRecommendationsApiFactory create(
      RecommendationsApiModule module, Provider<Retrofit> retrofitProvider) {
    return new RecommendationsApiModule_ProvideRecommendationsApiFactory(module, retrofitProvider);
  }

  public static RecommendationsApi provideRecommendationsApi(RecommendationsApiModule instance,
      Retrofit retrofit) {
    // A null from the module raises a NullPointerException here instead of reaching the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideRecommendationsApi(retrofit));
  }
}
