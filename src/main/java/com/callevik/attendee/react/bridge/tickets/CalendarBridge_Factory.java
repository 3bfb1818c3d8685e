/*
 * Creates CalendarBridge instances from five dependencies: the React application context, the
 * AddToCalendar action, a Logger, a Moshi instance and the native bridge performance analytics.
 * The factory stores a Provider for each, and get resolves them and forwards the values to
 * newInstance. newInstance passes them to the CalendarBridge constructor in the same order as the
 * constructor and create parameters. create is a static shortcut that wraps the five providers in
 * a new factory.
 */
package com.callevik.attendee.react.bridge.tickets;

import com.callevik.attendee.react.analytics.NativeBridgePerformanceAnalytics;

import com.callevik.android.shared.presentation.share.AddToCalendar;
import com.callevik.platform.logger.Logger;
import com.facebook.react.bridge.ReactApplicationContext;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for CalendarBridge, which needs the React context on top of the calendar action, logger,
 * Moshi instance and bridge analytics.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CalendarBridge_Factory implements Factory<CalendarBridge> {
  // The context provider is the one dependency that TicketsPackage_Factory in this package does
  // not also take; the other four match its providers one for one.
  private final Provider<ReactApplicationContext> reactContextProvider;

  private final Provider<AddToCalendar> addToCalendarProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<Moshi> moshiProvider;


  private final Provider<NativeBridgePerformanceAnalytics> nativeBridgePerformanceAnalyticsProvider;

  public CalendarBridge_Factory(Provider<ReactApplicationContext> reactContextProvider,
      Provider<AddToCalendar> addToCalendarProvider, Provider<Logger> loggerProvider,
      Provider<Moshi> moshiProvider, Provider<NativeBridgePerformanceAnalytics> nativeBridgePerformanceAnalyticsProvider) {
    this.reactContextProvider = reactContextProvider;
    this.addToCalendarProvider = addToCalendarProvider;
    this.loggerProvider = loggerProvider;
    this.moshiProvider = moshiProvider;
    this.nativeBridgePerformanceAnalyticsProvider = nativeBridgePerformanceAnalyticsProvider;
  }

  @Override
  public CalendarBridge get() {
    // All five providers are resolved on each call, in constructor order; no instance is reused
    // here.
    return newInstance(reactContextProvider.get(), addToCalendarProvider.get(), loggerProvider.get(), moshiProvider.get(), nativeBridgePerformanceAnalyticsProvider.get());
  }

  public static CalendarBridge_Factory create(
      Provider<ReactApplicationContext> reactContextProvider,
      Provider<AddToCalendar> addToCalendarProvider, Provider<Logger> loggerProvider,
      Provider<Moshi> moshiProvider, Provider<NativeBridgePerformanceAnalytics> nativeBridgePerformanceAnalyticsProvider) {
    return new CalendarBridge_Factory(reactContextProvider, addToCalendarProvider, loggerProvider, moshiProvider, nativeBridgePerformanceAnalyticsProvider);
  }

  public static CalendarBridge newInstance(ReactApplicationContext reactContext,
      AddToCalendar addToCalendar, Logger logger, Moshi moshi, NativeBridgePerformanceAnalytics nativeBridgePerformanceAnalytics) {
    // The five arguments are passed straight through, so any change to the CalendarBridge
    // constructor has to be mirrored in this signature, in create and in this factory's
    // constructor.
    return new CalendarBridge(reactContext, addToCalendar, logger, moshi, nativeBridgePerformanceAnalytics);
  }
}
