package com.callevik.android.features.eventdetail.ui.presentation.viewmodel;

import com.callevik.android.analytics.Develytics;
import com.callevik.android.features.eventdetail.domain.analytics.EventDetailAnalytics;
import com.callevik.android.features.eventdetail.domain.di.IsShowingRepeatingEventsEnabled;
import com.callevik.android.features.eventdetail.performance.Telemetry;
import com.callevik.platform.domain.usecase.SetWebViewToHeap;

import javax.inject.Provider;

/**
 * Assisted factory core for AnalyticsEffectHandler: five injected providers plus an eventId given
 * at call time. It does not implement Factory because get() needs that runtime argument.
 */
public final class AnalyticsEffectHandler_Factory {
  private final Provider<EventDetailAnalytics> analyticsProvider;

  private final Provider<Telemetry> telemetryProvider;

  private final Provider<SetWebViewToHeap> setWebViewToHeapProvider;

  private final Provider<Develytics> develyticsProvider;

  private final Provider<IsShowingRepeatingEventsEnabled> isRepeatingEventsEnabledProvider;

  public AnalyticsEffectHandler_Factory(Provider<EventDetailAnalytics> analyticsProvider,
      Provider<Telemetry> telemetryProvider,
      Provider<SetWebViewToHeap> setWebViewToHeapProvider, Provider<Develytics> develyticsProvider,
      Provider<IsShowingRepeatingEventsEnabled> isRepeatingEventsEnabledProvider) {
    this.analyticsProvider = analyticsProvider;
    this.telemetryProvider = telemetryProvider;
    this.setWebViewToHeapProvider = setWebViewToHeapProvider;
    this.develyticsProvider = develyticsProvider;
    this.isRepeatingEventsEnabledProvider = isRepeatingEventsEnabledProvider;
  }

  /**
   * eventId is passed straight through unchecked; injected dependencies are resolved anew for
   * every handler created.
   */
  public AnalyticsEffectHandler get(String eventId) {
    return newInstance(analyticsProvider.get(), telemetryProvider.get(), setWebViewToHeapProvider.get(), develyticsProvider.get(), isRepeatingEventsEnabledProvider.get(), eventId);
  }

  public static AnalyticsEffectHandler_Factory create(
      Provider<EventDetailAnalytics> analyticsProvider, Provider<Telemetry> telemetryProvider,
      Provider<SetWebViewToHeap> setWebViewToHeapProvider,
      Provider<Develytics> develyticsProvider,
      Provider<IsShowingRepeatingEventsEnabled> isRepeatingEventsEnabledProvider) {
    return new AnalyticsEffectHandler_Factory(analyticsProvider, telemetryProvider, setWebViewToHeapProvider, develyticsProvider, isRepeatingEventsEnabledProvider);
  }

  /**
   * The runtime eventId is the last argument, after all injected dependencies, matching the
   * constructor.
   */
  public static AnalyticsEffectHandler newInstance(EventDetailAnalytics analytics,
      Telemetry telemetry, SetWebViewToHeap setWebViewToHeap, Develytics develytics,
      IsShowingRepeatingEventsEnabled isRepeatingEventsEnabled, String eventId) {
    return new AnalyticsEffectHandler(analytics, telemetry, setWebViewToHeap, develytics, isRepeatingEventsEnabled, eventId);
  }
}
