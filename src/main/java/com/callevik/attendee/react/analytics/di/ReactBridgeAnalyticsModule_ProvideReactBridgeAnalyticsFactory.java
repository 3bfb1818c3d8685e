/*
 * Builds a NativeBridgePerformanceAnalytics by handing a DevelyticsDatadog instance to
 * ReactBridgeAnalyticsModule. get first pulls DevelyticsDatadog from its provider and then passes
 * it to the static provideReactBridgeAnalytics. A caller that already holds the dependency can
 * call that static method directly. A null result from the module raises NullPointerException.
 */
package com.callevik.attendee.react.analytics.di;

import com.callevik.android.integrations.datadog.DevelyticsDatadog;
import com.callevik.attendee.react.analytics.NativeBridgePerformanceAnalytics;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ReactBridgeAnalyticsModule_ProvideReactBridgeAnalyticsFactory implements Provider {
  private final ReactBridgeAnalyticsModule module;

  private final Provider<DevelyticsDatadog> develyticsDatadogProvider;

  public ReactBridgeAnalyticsModule_ProvideReactBridgeAnalyticsFactory(ReactBridgeAnalyticsModule module,
      Provider<DevelyticsDatadog> develyticsDatadogProvider) {
    this.module = module;
    this.develyticsDatadogProvider = develyticsDatadogProvider;
  }

  @Override
  public NativeBridgePerformanceAnalytics get() {
    // Nothing is cached here: every get fetches the dependency from its provider again and calls
    // the module again.
    return provideReactBridgeAnalytics(module, develyticsDatadogProvider.get());
  }

  public static NativeBridgePerformanceAnalytics provideReactBridgeAnalytics(
      ReactBridgeAnalyticsModule instance, DevelyticsDatadog develyticsDatadog) {
    return Preconditions.checkNotNullFromProvides(instance.provideReactBridgeAnalytics(develyticsDatadog));
  }
}
