/*
 * Builds the StartFeatureFlagClient from a coroutine scope, the SplitClient, a set of FeatureFlag
 * values and two helpers for flag configuration and logging. get() queries the five providers left
 * to right and forwards the values to SplitIOModule's provideStartFeatureFlagProviderSplitIO. The
 * static method can also be called with values already resolved. Nothing is cached, so each get()
 * yields whatever the module returns for a fresh round of inputs.
 */
package com.callevik.android.integrations.splitio.di;

import com.callevik.android.configuration.featureflag.model.FeatureFlag;
import com.callevik.android.configuration.featureflag.usecase.GetConfigFeatureFlag;
import com.callevik.android.configuration.featureflag.usecase.StartFeatureFlagClient;
import com.callevik.platform.logger.Logger;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.split.android.client.SplitClient;

import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

public final class SplitIOModule_ProvideStartFeatureFlagProviderSplitIOFactory implements Provider<StartFeatureFlagClient> {
  private final SplitIOModule module;

  /**
   * The scope is passed through as received; this class does not start or cancel any work on it.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<SplitClient> splitClientProvider;

  /**
   * Passed as received, so an empty set reaches the module unchanged.
   */
  private final Provider<Set<FeatureFlag>> featureFlagsProvider;

  private final Provider<GetConfigFeatureFlag> getConfigFeatureFlagProvider;

  private final Provider<Logger> loggerProvider;

  public SplitIOModule_ProvideStartFeatureFlagProviderSplitIOFactory(SplitIOModule module,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<SplitClient> splitClientProvider,
      Provider<Set<FeatureFlag>> featureFlagsProvider,
      Provider<GetConfigFeatureFlag> getConfigFeatureFlagProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.splitClientProvider = splitClientProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.getConfigFeatureFlagProvider = getConfigFeatureFlagProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public StartFeatureFlagClient get() {
    return provideStartFeatureFlagProviderSplitIO(module, coroutineScopeProvider.get(), splitClientProvider.get(), featureFlagsProvider.get(), getConfigFeatureFlagProvider.get(), loggerProvider.get());
  }

  public static StartFeatureFlagClient provideStartFeatureFlagProviderSplitIO(SplitIOModule instance,
      CoroutineScope coroutineScope, SplitClient splitClient, Set<FeatureFlag> featureFlags,
      GetConfigFeatureFlag getConfigFeatureFlag, Logger logger) {
    // Only the module's result is null-checked, with a NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(instance.provideStartFeatureFlagProviderSplitIO(coroutineScope, splitClient, featureFlags, getConfigFeatureFlag, logger));
  }
}
