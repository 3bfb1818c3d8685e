/*
 * Builds FilterRatings use cases for Dagger from a FeatureFlagRepository provider. create stores
 * the provider, get resolves it on each call, and newInstance passes the repository to the
 * constructor.
 */
package com.callevik.android.reviews.domain.usecase;

import com.callevik.android.reviews.domain.repository.FeatureFlagRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterRatings_Factory implements Factory<FilterRatings> {
  private final Provider<FeatureFlagRepository> featureFlagRepositoryProvider;

  public FilterRatings_Factory(Provider<FeatureFlagRepository> featureFlagRepositoryProvider) {
    this.featureFlagRepositoryProvider = featureFlagRepositoryProvider;
  }

  @Override
  public FilterRatings get() {
    // Each call returns a distinct FilterRatings because newInstance always uses new; only the
    // provider's binding decides whether the repository is shared.
    return newInstance(featureFlagRepositoryProvider.get());
  }

  public static FilterRatings_Factory create(
      Provider<FeatureFlagRepository> featureFlagRepositoryProvider) {
    return new FilterRatings_Factory(featureFlagRepositoryProvider);
  }

  public static FilterRatings newInstance(FeatureFlagRepository featureFlagRepository) {
    return new FilterRatings(featureFlagRepository);
  }
}
