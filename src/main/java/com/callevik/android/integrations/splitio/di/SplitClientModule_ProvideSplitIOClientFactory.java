/*
 * Produces the SplitClient from a Context, the client configuration, an API key and two helpers
 * for flag configuration and logging. get() queries its five providers left to right and forwards
 * the results to the static provideSplitIOClient, which calls SplitClientModule and rejects a null
 * client. Nothing is cached here, so repeated get() calls reach the module repeatedly.
 */
package com.callevik.android.integrations.splitio.di;

import android.content.Context;

import com.callevik.android.configuration.featureflag.usecase.GetConfigFeatureFlag;
import com.callevik.platform.logger.Logger;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.split.android.client.SplitClient;
import io.split.android.client.SplitClientConfig;

public final class SplitClientModule_ProvideSplitIOClientFactory implements Provider<SplitClient> {
  private final SplitClientModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SplitClientConfig> splitIOConfigProvider;

  /**
   * The key String is passed through unchecked; only the returned client is null-checked.
   */
  private final Provider<String> splitIOApiKeyProvider;

  private final Provider<GetConfigFeatureFlag> getConfigFeatureFlagProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * The constructor just stores the providers, so building this factory creates none of the
   * dependencies.
   */
  public SplitClientModule_ProvideSplitIOClientFactory(SplitClientModule module,
      Provider<Context> contextProvider, Provider<SplitClientConfig> splitIOConfigProvider,
      Provider<String> splitIOApiKeyProvider,
      Provider<GetConfigFeatureFlag> getConfigFeatureFlagProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.splitIOConfigProvider = splitIOConfigProvider;
    this.splitIOApiKeyProvider = splitIOApiKeyProvider;
    this.getConfigFeatureFlagProvider = getConfigFeatureFlagProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SplitClient get() {
    // If any provider throws, the ones after it in the argument list are not queried.
    return provideSplitIOClient(module, contextProvider.get(), splitIOConfigProvider.get(), splitIOApiKeyProvider.get(), getConfigFeatureFlagProvider.get(), loggerProvider.get());
  }

  public static SplitClient provideSplitIOClient(SplitClientModule instance, Context context,
      SplitClientConfig splitIOConfig, String splitIOApiKey,
      GetConfigFeatureFlag getConfigFeatureFlag, Logger logger) {
    // A null SplitClient from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSplitIOClient(context, splitIOConfig, splitIOApiKey, getConfigFeatureFlag, logger));
  }
}
