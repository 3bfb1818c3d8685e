/*
 * Builds ShowMaintenanceMessage use cases from a FeatureFlagRepository provider. create captures
 * the provider once, and each get resolves it and builds a fresh instance through newInstance.
 */
package com.callevik.android.reviews.domain.usecase;

import com.callevik.android.reviews.domain.repository.FeatureFlagRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowMaintenanceMessage_Factory implements Factory<ShowMaintenanceMessage> {
  private final Provider<FeatureFlagRepository> featureFlagRepositoryProvider;

  public ShowMaintenanceMessage_Factory(
      Provider<FeatureFlagRepository> featureFlagRepositoryProvider) {
    this.featureFlagRepositoryProvider = featureFlagRepositoryProvider;
  }

  @Override
  public ShowMaintenanceMessage get() {
    // The repository is fetched at call time, so the instance reflects whatever the provider
    // currently returns.
    return newInstance(featureFlagRepositoryProvider.get());
  }

  public static ShowMaintenanceMessage_Factory create(
      Provider<FeatureFlagRepository> featureFlagRepositoryProvider) {
    return new ShowMaintenanceMessage_Factory(featureFlagRepositoryProvider);
  }

  /**
   * Forwards the repository to the constructor without checking it for null.
   */
  public static ShowMaintenanceMessage newInstance(FeatureFlagRepository featureFlagRepository) {
    return new ShowMaintenanceMessage(featureFlagRepository);
  }
}
