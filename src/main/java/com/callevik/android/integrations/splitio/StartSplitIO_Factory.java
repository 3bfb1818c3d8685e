/*
 * Builds StartSplitIO from a CoroutineScope named appScope, a SplitClient, a set of FeatureFlag
 * values, a GetConfigFeatureFlag and a Logger. The constructor and create store the five
 * providers. get() resolves them in exactly that order and passes them to newInstance, which calls
 * the StartSplitIO constructor, so each call produces a new object. The dependency types match
 * FeatureFlagClientImpl_Factory, but here the scope comes first and the logger last.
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

public final class StartSplitIO_Factory implements Factory<StartSplitIO> {
  /**
   * This factory only forwards whatever CoroutineScope the provider returns; it neither creates
   * nor cancels a scope.
   */
  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<SplitClient> clientProvider;

  private final Provider<Set<FeatureFlag>> featureFlagsProvider;

  private final Provider<GetConfigFeatureFlag> getConfigFeatureFlagProvider;

  private final Provider<Logger> loggerProvider;

  public StartSplitIO_Factory(Provider<CoroutineScope> appScopeProvider,
      Provider<SplitClient> clientProvider, Provider<Set<FeatureFlag>> featureFlagsProvider,
      Provider<GetConfigFeatureFlag> getConfigFeatureFlagProvider,
      Provider<Logger> loggerProvider) {
    this.appScopeProvider = appScopeProvider;
    this.clientProvider = clientProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.getConfigFeatureFlagProvider = getConfigFeatureFlagProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public StartSplitIO get() {
    return newInstance(appScopeProvider.get(), clientProvider.get(), featureFlagsProvider.get(), getConfigFeatureFlagProvider.get(), loggerProvider.get());
  }

  public static StartSplitIO_Factory create(Provider<CoroutineScope> appScopeProvider,
      Provider<SplitClient> clientProvider, Provider<Set<FeatureFlag>> featureFlagsProvider,
      Provider<GetConfigFeatureFlag> getConfigFeatureFlagProvider,
      Provider<Logger> loggerProvider) {
    return new StartSplitIO_Factory(appScopeProvider, clientProvider, featureFlagsProvider, getConfigFeatureFlagProvider, loggerProvider);
  }

  /**
   * Direct callers must supply the arguments in this order, which differs from
   * FeatureFlagClientImpl_Factory.newInstance.
   */
  public static StartSplitIO newInstance(CoroutineScope appScope, SplitClient client,
      Set<FeatureFlag> featureFlags, GetConfigFeatureFlag getConfigFeatureFlag, Logger logger) {
    return new StartSplitIO(appScope, client, featureFlags, getConfigFeatureFlag, logger);
  }
}
