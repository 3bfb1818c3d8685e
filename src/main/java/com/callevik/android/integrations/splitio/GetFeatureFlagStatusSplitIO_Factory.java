/*
 * Supplies GetFeatureFlagStatusSplitIO, built from a SplitClient and a GetConfigFeatureFlag. get()
 * resolves both providers, client first, and forwards them to newInstance, which calls the
 * constructor. create is a static shortcut for this factory's constructor. Every get() returns a
 * new GetFeatureFlagStatusSplitIO.
 */
package com.callevik.android.integrations.splitio;

import com.callevik.android.configuration.featureflag.usecase.GetConfigFeatureFlag;

import dagger.internal.Factory;

import io.split.android.client.SplitClient;

import javax.inject.Provider;

public final class GetFeatureFlagStatusSplitIO_Factory implements Factory<GetFeatureFlagStatusSplitIO> {
  private final Provider<SplitClient> splitClientProvider;

  private final Provider<GetConfigFeatureFlag> getConfigFeatureFlagProvider;

  public GetFeatureFlagStatusSplitIO_Factory(Provider<SplitClient> splitClientProvider,
      Provider<GetConfigFeatureFlag> getConfigFeatureFlagProvider) {
    this.splitClientProvider = splitClientProvider;
    this.getConfigFeatureFlagProvider = getConfigFeatureFlagProvider;
  }

  @Override
  public GetFeatureFlagStatusSplitIO get() {
    return newInstance(splitClientProvider.get(), getConfigFeatureFlagProvider.get());
  }

  public static GetFeatureFlagStatusSplitIO_Factory create(
      Provider<SplitClient> splitClientProvider,
      Provider<GetConfigFeatureFlag> getConfigFeatureFlagProvider) {
    return new GetFeatureFlagStatusSplitIO_Factory(splitClientProvider, getConfigFeatureFlagProvider);
  }

  /**
   * The two parameters have different types, so a wrong order fails to compile instead of mixing
   * values up.
   */
  public static GetFeatureFlagStatusSplitIO newInstance(SplitClient splitClient,
      GetConfigFeatureFlag getConfigFeatureFlag) {
    return new GetFeatureFlagStatusSplitIO(splitClient, getConfigFeatureFlag);
  }
}
