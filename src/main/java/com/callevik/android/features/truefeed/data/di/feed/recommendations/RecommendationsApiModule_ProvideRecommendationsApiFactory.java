/*
 * Supplies a RecommendationsApi by handing the Retrofit from its provider to
 * RecommendationsApiModule whenever get() runs. The static method gives the same result for a
 * caller that supplies the module and Retrofit itself.
 */
package com.callevik.android.features.truefeed.data.di.feed.recommendations;

import com.callevik.android.features.truefeed.data.datasource.api.recommendations.RecommendationsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RecommendationsApiModule_ProvideRecommendationsApiFactory implements Factory<RecommendationsApi> {
  @Override
  public RecommendationsApi get() {
    return provideRecommendationsApi(instance, retrofitProvider.get());
  }

  private final RecommendationsApiModule instance;

  private final Provider<Retrofit> retrofitProvider;

  public RecommendationsApiModule_ProvideRecommendationsApiFactory(RecommendationsApiModule instance,
      Provider<Retrofit> retrofitProvider) {
    this.instance = instance;
    this.retrofitProvider = retrofitProvider;
  }

  public static RecommendationsApi provideRecommendationsApi(RecommendationsApiModule instance,
      Retrofit retrofit) {
    // Throws a NullPointerException when the module returns null, so injection fails at this point
    // rather than later.
    return Preconditions.checkNotNullFromProvides(instance.provideRecommendationsApi(retrofit));
  }
}
