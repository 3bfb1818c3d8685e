/*
 * Provides AnalyticsPackage objects built from an Analytics instance and the native bridge
 * performance analytics. The constructor and create store the two providers, and get() resolves
 * them in that order. It passes them to newInstance, which builds a new package each time;
 * newInstance can also be used directly when both objects are already in hand.
 */
package com.callevik.attendee.react.bridge.analytics;

import com.callevik.attendee.react.analytics.NativeBridgePerformanceAnalytics;

import com.callevik.android.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsPackage_Factory implements Factory<AnalyticsPackage> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<NativeBridgePerformanceAnalytics> nativeBridgePerformanceAnalyticsProvider;

  public AnalyticsPackage_Factory(Provider<Analytics> analyticsProvider, Provider<NativeBridgePerformanceAnalytics> nativeBridgePerformanceAnalyticsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.nativeBridgePerformanceAnalyticsProvider = nativeBridgePerformanceAnalyticsProvider;
  }

  @Override
  public AnalyticsPackage get() {
    // Analytics comes first, then the bridge analytics, matching the package constructor.
    return newInstance(analyticsProvider.get(), nativeBridgePerformanceAnalyticsProvider.get());
  }

  public static AnalyticsPackage_Factory create(Provider<Analytics> analyticsProvider, Provider<NativeBridgePerformanceAnalytics> nativeBridgePerformanceAnalyticsProvider) {
    return new AnalyticsPackage_Factory(analyticsProvider, nativeBridgePerformanceAnalyticsProvider);
  }

  public static AnalyticsPackage newInstance(Analytics analytics, NativeBridgePerformanceAnalytics nativeBridgePerformanceAnalytics) {
    return new AnalyticsPackage(analytics, nativeBridgePerformanceAnalytics);
  }
}
