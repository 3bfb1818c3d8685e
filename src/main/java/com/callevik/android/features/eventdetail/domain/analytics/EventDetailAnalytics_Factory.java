package com.callevik.android.features.eventdetail.domain.analytics;

import com.callevik.android.analytics.Analytics;
import com.callevik.android.analytics.Develytics;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies an EventDetailAnalytics wrapping whatever Analytics the provider yields at each get()
 * call.
 */
public final class EventDetailAnalytics_Factory implements Factory<EventDetailAnalytics> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Develytics> develyticsProvider;

  public EventDetailAnalytics_Factory(Provider<Analytics> analyticsProvider,
      Provider<Develytics> develyticsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.develyticsProvider = develyticsProvider;
  }

  @Override
  public EventDetailAnalytics get() {
    return newInstance(analyticsProvider.get(), develyticsProvider.get());
  }

  /**
   * Returns a new factory each time; there is no caching of the factory itself.
   */
  public static EventDetailAnalytics_Factory create(Provider<Analytics> analyticsProvider,
      Provider<Develytics> develyticsProvider) {
    return new EventDetailAnalytics_Factory(analyticsProvider, develyticsProvider);
  }

  public static EventDetailAnalytics newInstance(Analytics analytics, Develytics develytics) {
    return new EventDetailAnalytics(analytics, develytics);
  }
}
