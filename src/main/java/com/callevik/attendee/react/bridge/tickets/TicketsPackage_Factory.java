/*
 * Creates TicketsPackage objects from four dependencies: the AddToCalendar action, a Logger, a
 * Moshi instance and the native bridge performance analytics. A provider is kept for each, and get
 * resolves all four on each call and forwards them to newInstance. create wraps a set of providers
 * in a new factory. Unlike CalendarBridge_Factory, it takes no React context provider.
 */
package com.callevik.attendee.react.bridge.tickets;

import com.callevik.attendee.react.analytics.NativeBridgePerformanceAnalytics;

import com.callevik.android.shared.presentation.share.AddToCalendar;
import com.callevik.platform.logger.Logger;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TicketsPackage_Factory implements Factory<TicketsPackage> {
  private final Provider<AddToCalendar> addToCalendarProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<NativeBridgePerformanceAnalytics> nativeBridgePerformanceAnalyticsProvider;

  public TicketsPackage_Factory(Provider<AddToCalendar> addToCalendarProvider,
      Provider<Logger> loggerProvider, Provider<Moshi> moshiProvider, Provider<NativeBridgePerformanceAnalytics> nativeBridgePerformanceAnalyticsProvider) {
    this.addToCalendarProvider = addToCalendarProvider;
    this.loggerProvider = loggerProvider;
    this.moshiProvider = moshiProvider;
    this.nativeBridgePerformanceAnalyticsProvider = nativeBridgePerformanceAnalyticsProvider;
  }

  @Override
  public TicketsPackage get() {
    // Each call builds a new TicketsPackage from freshly resolved providers; whether the logger,
    // Moshi or analytics objects are shared depends on how the providers passed to create are
    // scoped.
    return newInstance(addToCalendarProvider.get(), loggerProvider.get(), moshiProvider.get(), nativeBridgePerformanceAnalyticsProvider.get());
  }

  public static TicketsPackage_Factory create(Provider<AddToCalendar> addToCalendarProvider,
      Provider<Logger> loggerProvider, Provider<Moshi> moshiProvider, Provider<NativeBridgePerformanceAnalytics> nativeBridgePerformanceAnalyticsProvider) {
    return new TicketsPackage_Factory(addToCalendarProvider, loggerProvider, moshiProvider, nativeBridgePerformanceAnalyticsProvider);
  }

  // Argument order follows the TicketsPackage constructor: calendar action, logger, Moshi, bridge analytics.
  public static TicketsPackage newInstance(AddToCalendar addToCalendar, Logger logger,
      Moshi moshi, NativeBridgePerformanceAnalytics nativeBridgePerformanceAnalytics) {
    return new TicketsPackage(addToCalendar, logger, moshi, nativeBridgePerformanceAnalytics);
  }
}
