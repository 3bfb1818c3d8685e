/*
 * Builds EventDetailAnalytics by calling its constructor with an Analytics instance drawn from an
 * injected provider, with no module method in between. Each get() yields a new
 * EventDetailAnalytics.
 */
package com.callevik.android.features.eventdetail.analytics;

import com.callevik.android.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EventDetailAnalytics_Factory implements Factory<EventDetailAnalytics> {
  private final Provider<Analytics> analyticsProvider;

  public EventDetailAnalytics_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public EventDetailAnalytics get() {
    return newInstance(analyticsProvider.get());
  }

  public static EventDetailAnalytics_Factory create(Provider<Analytics> analyticsProvider) {
    return new EventDetailAnalytics_Factory(analyticsProvider);
  }

  // Static entry point that skips the provider, for callers already holding an Analytics. It
  // performs no null check on the argument.
  public static EventDetailAnalytics newInstance(Analytics analytics) {
    return new EventDetailAnalytics(analytics);
  }
}
