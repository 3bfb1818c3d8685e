/*
 * Supplies ObserveRecommendations use cases, each constructed around the RecommendationsRepository
 * that the stored provider returns when get is called. create wraps a provider in a factory for
 * later use, and newInstance builds the use case directly from a repository. get goes through
 * newInstance, so both paths construct the use case the same way.
 */
package com.callevik.android.features.truefeed.domain.usecase;

import com.callevik.android.features.truefeed.domain.repository.RecommendationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveRecommendations_Factory implements Factory<ObserveRecommendations> {
  private final Provider<RecommendationsRepository> recommendationsRepositoryProvider;

  public ObserveRecommendations_Factory(
      Provider<RecommendationsRepository> recommendationsRepositoryProvider) {
    this.recommendationsRepositoryProvider = recommendationsRepositoryProvider;
  }

  @Override
  public ObserveRecommendations get() {
    return newInstance(recommendationsRepositoryProvider.get());
  }

  public static ObserveRecommendations_Factory create(
      Provider<RecommendationsRepository> recommendationsRepositoryProvider) {
    return new ObserveRecommendations_Factory(recommendationsRepositoryProvider);
  }

  public static ObserveRecommendations newInstance(
      RecommendationsRepository recommendationsRepository) {
    return new ObserveRecommendations(recommendationsRepository);
  }
}
