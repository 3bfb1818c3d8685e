/*
 * Exposes the concrete FeatureFlagClientImpl under the FeatureFlagClient type. get() obtains the
 * implementation from its provider and passes it to SplitIOModule's provideFeatureFlagClient,
 * whose return value becomes the injected client.
 */
package com.callevik.android.integrations.splitio.di;

import com.callevik.android.configuration.featureflag.FeatureFlagClient;
import com.callevik.android.integrations.splitio.FeatureFlagClientImpl;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SplitIOModule_ProvideFeatureFlagClientFactory implements Provider<FeatureFlagClient> {
  private final SplitIOModule module;

  private final Provider<FeatureFlagClientImpl> splitIOFeatureFlagProvider;

  public SplitIOModule_ProvideFeatureFlagClientFactory(SplitIOModule module,
      Provider<FeatureFlagClientImpl> splitIOFeatureFlagProvider) {
    this.module = module;
    this.splitIOFeatureFlagProvider = splitIOFeatureFlagProvider;
  }

  @Override
  public FeatureFlagClient get() {
    return provideFeatureFlagClient(module, splitIOFeatureFlagProvider.get());
  }

  public static FeatureFlagClient provideFeatureFlagClient(SplitIOModule instance,
      FeatureFlagClientImpl splitIOFeatureFlag) {
    // A null return throws a NullPointerException, so FeatureFlagClient consumers never get null
    // from this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureFlagClient(splitIOFeatureFlag));
  }
}
