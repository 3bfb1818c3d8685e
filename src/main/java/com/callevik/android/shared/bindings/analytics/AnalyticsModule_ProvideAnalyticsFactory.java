/*
 * Supplies the Analytics binding that AnalyticsModule assembles from a HeapAnalytics and a
 * LogAnalyticsAdapter. Both dependencies are resolved on each get() call and passed, in that
 * order, to the static provideAnalytics, which rejects a null result.
 */
package com.callevik.android.shared.bindings.analytics;

import com.callevik.android.analytics.Analytics;
import com.callevik.android.integrations.heap.HeapAnalytics;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsModule_ProvideAnalyticsFactory implements Provider {
  private final AnalyticsModule module;

  private final Provider<HeapAnalytics> heapAnalyticsProvider;

  private final Provider<LogAnalyticsAdapter> logAnalyticsProvider;

  public AnalyticsModule_ProvideAnalyticsFactory(AnalyticsModule module,
      Provider<HeapAnalytics> heapAnalyticsProvider,
      Provider<LogAnalyticsAdapter> logAnalyticsProvider) {
    this.module = module;
    this.heapAnalyticsProvider = heapAnalyticsProvider;
    this.logAnalyticsProvider = logAnalyticsProvider;
  }

  @Override
  public Analytics get() {
    // Left-to-right argument evaluation means heapAnalyticsProvider is queried before
    // logAnalyticsProvider. Nothing is cached here between calls.
    return provideAnalytics(module, heapAnalyticsProvider.get(), logAnalyticsProvider.get());
  }

  public static Analytics provideAnalytics(AnalyticsModule instance, HeapAnalytics heapAnalytics,
      LogAnalyticsAdapter logAnalytics) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalytics(heapAnalytics, logAnalytics));
  }
}
