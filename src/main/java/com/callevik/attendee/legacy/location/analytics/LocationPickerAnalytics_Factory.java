/*
 * Builds LocationPickerAnalytics for Dagger, obtaining Analytics from a stored provider only when
 * get() runs. Each get() wraps the provided Analytics in a new LocationPickerAnalytics.
 */
package com.callevik.attendee.legacy.location.analytics;

import com.callevik.android.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationPickerAnalytics_Factory
    implements Factory<LocationPickerAnalytics> {
  private final Provider<Analytics> analyticsProvider;

  public LocationPickerAnalytics_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * The provider is called on every invocation, so repeated calls may share or not share an
   * Analytics object depending on its binding.
   */
  @Override
  public LocationPickerAnalytics get() {
    return newInstance(analyticsProvider.get());
  }

  public static LocationPickerAnalytics_Factory create(
      Provider<Analytics> analyticsProvider) {
    return new LocationPickerAnalytics_Factory(analyticsProvider);
  }

  /**
   * Constructs directly from an Analytics value without going through a provider.
   */
  public static LocationPickerAnalytics newInstance(Analytics analytics) {
    return new LocationPickerAnalytics(analytics);
  }
}
