/*
 * Supplies the Develytics binding that DevelyticsModule builds from a LogDevelytics and a
 * DevelyticsDatadog. Develytics is also the input type of
 * CrashLogAdapterModule_ProvideCrashLogAdapterAdapterFactory and
 * LogAnalyticsAdapterModule_ProvideLogAnalyticsAdapterFactory.
 */
package com.callevik.android.shared.bindings.analytics;

import com.callevik.android.analytics.Develytics;
import com.callevik.android.integrations.datadog.DevelyticsDatadog;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DevelyticsModule_ProvideDevelyticsFactory implements Provider {
  private final DevelyticsModule module;

  private final Provider<LogDevelytics> logDevelyticsProvider;

  private final Provider<DevelyticsDatadog> datadogDevelyticsProvider;

  public DevelyticsModule_ProvideDevelyticsFactory(DevelyticsModule module,
      Provider<LogDevelytics> logDevelyticsProvider,
      Provider<DevelyticsDatadog> datadogDevelyticsProvider) {
    this.module = module;
    this.logDevelyticsProvider = logDevelyticsProvider;
    this.datadogDevelyticsProvider = datadogDevelyticsProvider;
  }

  @Override
  public Develytics get() {
    // The LogDevelytics provider is queried before the DevelyticsDatadog one, following
    // left-to-right argument order. No instance is kept between calls.
    return provideDevelytics(module, logDevelyticsProvider.get(), datadogDevelyticsProvider.get());
  }

  public static Develytics provideDevelytics(DevelyticsModule instance, LogDevelytics logDevelytics,
      DevelyticsDatadog datadogDevelytics) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDevelytics(logDevelytics, datadogDevelytics));
  }
}
