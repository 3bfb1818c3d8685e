/*
 * Supplies a Split SplitClient by handing a Context, a SplitClientConfig, an API token string and
 * a Logger to SplitIOModule.provideSplitIOClient. The module and the four providers are fixed at
 * construction. Each get() resolves all four values in that order and calls the module method
 * once. This factory holds no client between calls, so any reuse of a client has to come from the
 * module method or from whatever wraps this factory.
 */
package com.callevik.android.integrations.splitio.di;

import android.content.Context;

import com.callevik.platform.logger.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.split.android.client.SplitClient;
import io.split.android.client.SplitClientConfig;

import javax.inject.Provider;

public final class SplitIOModule_ProvideSplitIOClientFactory implements Factory<SplitClient> {
  private final SplitIOModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SplitClientConfig> configProvider;

  /**
   * The token is read as a plain String binding and resolved fresh on each get().
   */
  private final Provider<String> apiTokenProvider;

  private final Provider<Logger> loggerProvider;

  public SplitIOModule_ProvideSplitIOClientFactory(SplitIOModule module,
      Provider<Context> contextProvider, Provider<SplitClientConfig> configProvider,
      Provider<String> apiTokenProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.apiTokenProvider = apiTokenProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SplitClient get() {
    return provideSplitIOClient(module, contextProvider.get(), configProvider.get(), apiTokenProvider.get(), loggerProvider.get());
  }

  public static SplitIOModule_ProvideSplitIOClientFactory create(SplitIOModule module,
      Provider<Context> contextProvider, Provider<SplitClientConfig> configProvider,
      Provider<String> apiTokenProvider, Provider<Logger> loggerProvider) {
    return new SplitIOModule_ProvideSplitIOClientFactory(module, contextProvider, configProvider, apiTokenProvider, loggerProvider);
  }

  /**
   * A null client from the module causes checkNotNullFromProvides to throw a NullPointerException.
   */
  public static SplitClient provideSplitIOClient(SplitIOModule instance, Context context,
      SplitClientConfig config, String apiToken, Logger logger) {
    return Preconditions.checkNotNullFromProvides(instance.provideSplitIOClient(context, config, apiToken, logger));
  }
}
