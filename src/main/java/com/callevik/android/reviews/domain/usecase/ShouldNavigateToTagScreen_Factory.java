/*
 * Builds ShouldNavigateToTagScreen use cases from a FeatureFlagRepository provider. create stores
 * the provider, get resolves it each time an instance is requested, and newInstance passes the
 * repository to the constructor.
 */
package com.callevik.android.reviews.domain.usecase;

import com.callevik.android.reviews.domain.repository.FeatureFlagRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShouldNavigateToTagScreen_Factory implements Factory<ShouldNavigateToTagScreen> {
  private final Provider<FeatureFlagRepository> featureFlagRepositoryProvider;

  public ShouldNavigateToTagScreen_Factory(
      Provider<FeatureFlagRepository> featureFlagRepositoryProvider) {
    this.featureFlagRepositoryProvider = featureFlagRepositoryProvider;
  }

  @Override
  public ShouldNavigateToTagScreen get() {
    // No instance is kept between calls, so each request gets its own ShouldNavigateToTagScreen.
    return newInstance(featureFlagRepositoryProvider.get());
  }

  public static ShouldNavigateToTagScreen_Factory create(
      Provider<FeatureFlagRepository> featureFlagRepositoryProvider) {
    return new ShouldNavigateToTagScreen_Factory(featureFlagRepositoryProvider);
  }

  /**
   * Lets callers that already hold a FeatureFlagRepository skip the provider entirely.
   */
  public static ShouldNavigateToTagScreen newInstance(
      FeatureFlagRepository featureFlagRepository) {
    return new ShouldNavigateToTagScreen(featureFlagRepository);
  }
}
