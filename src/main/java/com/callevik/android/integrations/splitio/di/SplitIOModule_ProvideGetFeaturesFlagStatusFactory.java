/*
 * Supplies GetFeatureFlagStatus by combining the SplitClient with the GetConfigFeatureFlag use
 * case through SplitIOModule's provideGetFeaturesFlagStatus. get() resolves the client first and
 * the use case second, so if obtaining the client throws, the use case is never requested.
 */
package com.callevik.android.integrations.splitio.di;

import com.callevik.android.configuration.featureflag.usecase.GetConfigFeatureFlag;
import com.callevik.android.configuration.featureflag.usecase.GetFeatureFlagStatus;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.split.android.client.SplitClient;

public final class SplitIOModule_ProvideGetFeaturesFlagStatusFactory implements Provider<GetFeatureFlagStatus> {
  private final SplitIOModule module;

  /**
   * Resolved on every get() call, since this class stores the provider rather than a client.
   */
  private final Provider<SplitClient> splitClientProvider;

  private final Provider<GetConfigFeatureFlag> getConfigFeatureFlagProvider;

  public SplitIOModule_ProvideGetFeaturesFlagStatusFactory(SplitIOModule module,
      Provider<SplitClient> splitClientProvider,
      Provider<GetConfigFeatureFlag> getConfigFeatureFlagProvider) {
    this.module = module;
    this.splitClientProvider = splitClientProvider;
    this.getConfigFeatureFlagProvider = getConfigFeatureFlagProvider;
  }

  @Override
  public GetFeatureFlagStatus get() {
    return provideGetFeaturesFlagStatus(module, splitClientProvider.get(), getConfigFeatureFlagProvider.get());
  }

  public static GetFeatureFlagStatus provideGetFeaturesFlagStatus(SplitIOModule instance,
      SplitClient splitClient, GetConfigFeatureFlag getConfigFeatureFlag) {
    // A null use case from the module throws a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideGetFeaturesFlagStatus(splitClient, getConfigFeatureFlag));
  }
}
