package com.callevik.attendee.react.bridge.analytics;

import com.callevik.android.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates AnalyticsPackage around an Analytics instance obtained from the provider at each get()
 * call.
 */
public final class AnalyticsPackage_Factory implements Factory<AnalyticsPackage> {
  private final Provider<Analytics> analyticsProvider;

  public AnalyticsPackage_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AnalyticsPackage get() {
    // Sharing of Analytics across packages depends on that binding's scope, not on this factory.
    return newInstance(analyticsProvider.get());
  }

  public static AnalyticsPackage_Factory create(Provider<Analytics> analyticsProvider) {
    return new AnalyticsPackage_Factory(analyticsProvider);
  }

  public static AnalyticsPackage newInstance(Analytics analytics) {
    return new AnalyticsPackage(analytics);
  }
}
