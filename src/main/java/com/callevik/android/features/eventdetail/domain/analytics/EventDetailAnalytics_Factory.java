package com.callevik.android.features.eventdetail.domain.analytics;

import com.callevik.android.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies an EventDetailAnalytics wrapping whatever Analytics the provider yields at each get()
 * call.
 */
public final class EventDetailAnalytics_Factory implements Factory<EventDetailAnalytics> {
  private final Provider<Analytics> analyticsProvider;

  public EventDetailAnalytics_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public EventDetailAnalytics get() {
    return newInstance(analyticsProvider.get());
  }

  /**
   * Returns a new factory each time; there is no caching of the factory itself.
   */
  public static EventDetailAnalytics_Factory create(Provider<Analytics> analyticsProvider) {
    return new EventDetailAnalytics_Factory(analyticsProvider);
  }

  public static EventDetailAnalytics newInstance(Analytics analytics) {
    return new EventDetailAnalytics(analytics);
  }
}
