/*
 * Supplies a LogAnalyticsAdapter that LogAnalyticsAdapterModule builds from a Develytics. This
 * result is the input type that AnalyticsModule_ProvideAnalyticsFactory pairs with HeapAnalytics.
 */
package com.callevik.android.shared.bindings.analytics;

import com.callevik.android.analytics.Develytics;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LogAnalyticsAdapterModule_ProvideLogAnalyticsAdapterFactory implements Provider {
  private final LogAnalyticsAdapterModule module;

  private final Provider<Develytics> develyticsProvider;

  public LogAnalyticsAdapterModule_ProvideLogAnalyticsAdapterFactory(LogAnalyticsAdapterModule module,
      Provider<Develytics> develyticsProvider) {
    this.module = module;
    this.develyticsProvider = develyticsProvider;
  }

  @Override
  public LogAnalyticsAdapter get() {
    return provideLogAnalyticsAdapter(module, develyticsProvider.get());
  }

  public static LogAnalyticsAdapter provideLogAnalyticsAdapter(LogAnalyticsAdapterModule instance,
      Develytics develytics) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException. Callers
    // that already hold a Develytics may call this method directly.
    return Preconditions.checkNotNullFromProvides(instance.provideLogAnalyticsAdapter(develytics));
  }
}
