/*
 * Supplies a LogDevelytics that DevelyticsAdapterModule creates from a Logger. get() resolves the
 * Logger and delegates to the static provideLogDevelytics.
 */
package com.callevik.android.shared.bindings.analytics;

import com.callevik.platform.logger.Logger;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DevelyticsAdapterModule_ProvideLogDevelyticsFactory implements Provider {
  private final DevelyticsAdapterModule module;

  private final Provider<Logger> loggerProvider;

  public DevelyticsAdapterModule_ProvideLogDevelyticsFactory(DevelyticsAdapterModule module,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public LogDevelytics get() {
    return provideLogDevelytics(module, loggerProvider.get());
  }

  public static LogDevelytics provideLogDevelytics(DevelyticsAdapterModule instance, Logger logger) {
    // Wraps the module call so that a null LogDevelytics throws NullPointerException. The
    // LogDevelytics type is also an input to DevelyticsModule_ProvideDevelyticsFactory.
    return Preconditions.checkNotNullFromProvides(instance.provideLogDevelytics(logger));
  }
}
