/*
 * Supplies IsThirdPartyAdsRedirectEnabled objects to the Dagger graph from a single
 * GetFeatureFlagStatus provider. The constructor and create only store the provider, and each
 * get() call asks it for a GetFeatureFlagStatus and hands that to newInstance, which runs the
 * constructor.
 */
package com.callevik.android.features.search.domain.featureflags;

import com.callevik.android.configuration.featureflag.usecase.GetFeatureFlagStatus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsThirdPartyAdsRedirectEnabled_Factory implements Factory<IsThirdPartyAdsRedirectEnabled> {
  private final Provider<GetFeatureFlagStatus> getFeatureFlagStatusProvider;

  public IsThirdPartyAdsRedirectEnabled_Factory(
      Provider<GetFeatureFlagStatus> getFeatureFlagStatusProvider) {
    this.getFeatureFlagStatusProvider = getFeatureFlagStatusProvider;
  }

  @Override
  public IsThirdPartyAdsRedirectEnabled get() {
    // Each call yields a distinct object because newInstance always uses new. Whether the
    // GetFeatureFlagStatus is shared across calls depends on the provider's own binding.
    return newInstance(getFeatureFlagStatusProvider.get());
  }

  public static IsThirdPartyAdsRedirectEnabled_Factory create(
      Provider<GetFeatureFlagStatus> getFeatureFlagStatusProvider) {
    return new IsThirdPartyAdsRedirectEnabled_Factory(getFeatureFlagStatusProvider);
  }

  public static IsThirdPartyAdsRedirectEnabled newInstance(
      GetFeatureFlagStatus getFeatureFlagStatus) {
    return new IsThirdPartyAdsRedirectEnabled(getFeatureFlagStatus);
  }
}
