/*
 * Builds AnalyticsEffectHandler objects that need both container-provided services and an event id
 * known only at runtime. The four services come from stored providers, while the event id is a
 * parameter of get. Because of that parameter, this class cannot implement Factory.
 * AnalyticsEffectHandler_Factory_Impl adapts it to the AnalyticsEffectHandler.Factory interface
 * that callers use instead.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel;

import com.callevik.android.analytics.Develytics;
import com.callevik.android.features.eventdetail.domain.analytics.EventDetailAnalytics;
import com.callevik.android.features.eventdetail.performance.Telemetry;
import com.callevik.platform.domain.usecase.SetWebViewToHeap;

import javax.inject.Provider;

public final class AnalyticsEffectHandler_Factory {
  private final Provider<EventDetailAnalytics> analyticsProvider;

  private final Provider<Telemetry> telemetryProvider;

  private final Provider<SetWebViewToHeap> setWebViewToHeapProvider;

  private final Provider<Develytics> develyticsProvider;

  public AnalyticsEffectHandler_Factory(Provider<EventDetailAnalytics> analyticsProvider,
      Provider<Telemetry> telemetryProvider,
      Provider<SetWebViewToHeap> setWebViewToHeapProvider,
      Provider<Develytics> develyticsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.telemetryProvider = telemetryProvider;
    this.setWebViewToHeapProvider = setWebViewToHeapProvider;
    this.develyticsProvider = develyticsProvider;
  }

  public AnalyticsEffectHandler get(String eventId) {
    // Each call resolves all four providers again and returns a new handler. The event id goes
    // fourth, between setWebViewToHeap and develytics, to match the constructor's parameter order.
    return newInstance(analyticsProvider.get(), telemetryProvider.get(), setWebViewToHeapProvider.get(), eventId, develyticsProvider.get());
  }

  public static AnalyticsEffectHandler_Factory create(Provider<EventDetailAnalytics> analyticsProvider,
      Provider<Telemetry> telemetryProvider, Provider<SetWebViewToHeap> setWebViewToHeapProvider,
      Provider<Develytics> develyticsProvider) {
    return new AnalyticsEffectHandler_Factory(analyticsProvider, telemetryProvider, setWebViewToHeapProvider, develyticsProvider);
  }

  /**
   * Lets a caller build a handler without any providers when all five values are already at hand.
   */
  public static AnalyticsEffectHandler newInstance(EventDetailAnalytics analytics,
      Telemetry telemetry, SetWebViewToHeap setWebViewToHeap, String eventId,
      Develytics develytics) {
    return new AnalyticsEffectHandler(analytics, telemetry, setWebViewToHeap, eventId, develytics);
  }
}
