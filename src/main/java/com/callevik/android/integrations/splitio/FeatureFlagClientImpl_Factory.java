/*
 * Builds a FeatureFlagClientImpl from a SplitClient, a Logger, a GetConfigFeatureFlag, a
 * CoroutineScope and a set of FeatureFlag values. The constructor and create only keep the five
 * providers. get() resolves each one, left to right in declaration order, and passes the results
 * to newInstance, which invokes the FeatureFlagClientImpl constructor. Nothing is cached, so each
 * get() produces a new client object.
 */
package com.callevik.android.integrations.splitio;

import com.callevik.android.configuration.featureflag.model.FeatureFlag;
import com.callevik.android.configuration.featureflag.usecase.GetConfigFeatureFlag;
import com.callevik.platform.logger.Logger;

import dagger.internal.Factory;

import io.split.android.client.SplitClient;

import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class FeatureFlagClientImpl_Factory implements Factory<FeatureFlagClientImpl> {
  private final Provider<SplitClient> clientProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<GetConfigFeatureFlag> getConfigFeatureFlagProvider;

  private final Provider<CoroutineScope> scopeProvider;

  /**
   * The set comes from its own provider, so its contents are whatever that binding supplies when
   * get() runs; this factory passes an empty set on unchanged.
   */
  private final Provider<Set<FeatureFlag>> featureFlagsProvider;

  public FeatureFlagClientImpl_Factory(Provider<SplitClient> clientProvider,
      Provider<Logger> loggerProvider,
      Provider<GetConfigFeatureFlag> getConfigFeatureFlagProvider,
      Provider<CoroutineScope> scopeProvider, Provider<Set<FeatureFlag>> featureFlagsProvider) {
    this.clientProvider = clientProvider;
    this.loggerProvider = loggerProvider;
    this.getConfigFeatureFlagProvider = getConfigFeatureFlagProvider;
    this.scopeProvider = scopeProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public FeatureFlagClientImpl get() {
    return newInstance(clientProvider.get(), loggerProvider.get(), getConfigFeatureFlagProvider.get(), scopeProvider.get(), featureFlagsProvider.get());
  }

  public static FeatureFlagClientImpl_Factory create(Provider<SplitClient> clientProvider,
      Provider<Logger> loggerProvider,
      Provider<GetConfigFeatureFlag> getConfigFeatureFlagProvider,
      Provider<CoroutineScope> scopeProvider, Provider<Set<FeatureFlag>> featureFlagsProvider) {
    return new FeatureFlagClientImpl_Factory(clientProvider, loggerProvider, getConfigFeatureFlagProvider, scopeProvider, featureFlagsProvider);
  }

  /**
   * StartSplitIO_Factory takes the same five types but puts the scope first, so the argument order
   * here is specific to FeatureFlagClientImpl and must follow its constructor.
   */
  public static FeatureFlagClientImpl newInstance(SplitClient client, Logger logger,
      GetConfigFeatureFlag getConfigFeatureFlag, CoroutineScope scope,
      Set<FeatureFlag> featureFlags) {
    return new FeatureFlagClientImpl(client, logger, getConfigFeatureFlag, scope, featureFlags);
  }
}
