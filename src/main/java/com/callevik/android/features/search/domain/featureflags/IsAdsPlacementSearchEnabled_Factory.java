/*
 * Supplies IsAdsPlacementSearchEnabled objects to the Dagger graph from a single
 * GetFeatureFlagStatus provider. The constructor and create only store the provider, and each
 * get() call pulls a GetFeatureFlagStatus from it and passes that to newInstance, which calls the
 * constructor.
 */
package com.callevik.android.features.search.domain.featureflags;

import com.callevik.android.configuration.featureflag.usecase.GetFeatureFlagStatus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsAdsPlacementSearchEnabled_Factory implements Factory<IsAdsPlacementSearchEnabled> {
  private final Provider<GetFeatureFlagStatus> getFeatureFlagStatusProvider;

  public IsAdsPlacementSearchEnabled_Factory(
      Provider<GetFeatureFlagStatus> getFeatureFlagStatusProvider) {
    this.getFeatureFlagStatusProvider = getFeatureFlagStatusProvider;
  }

  @Override
  public IsAdsPlacementSearchEnabled get() {
    // The provider is read here and not when the factory is built, so a null provider passed to
    // the constructor only fails at this point, with a NullPointerException.
    return newInstance(getFeatureFlagStatusProvider.get());
  }

  public static IsAdsPlacementSearchEnabled_Factory create(
      Provider<GetFeatureFlagStatus> getFeatureFlagStatusProvider) {
    return new IsAdsPlacementSearchEnabled_Factory(getFeatureFlagStatusProvider);
  }

  public static IsAdsPlacementSearchEnabled newInstance(
      GetFeatureFlagStatus getFeatureFlagStatus) {
    return new IsAdsPlacementSearchEnabled(getFeatureFlagStatus);
  }
}
