package com.callevik.attendee.react.bridge.tickets;

import com.callevik.android.shared.presentation.share.AddToCalendar;
import com.callevik.platform.logger.Logger;
import com.facebook.react.bridge.ReactApplicationContext;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for CalendarBridge, which needs the React context on top of the calendar action, logger
 * and Moshi instance.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CalendarBridge_Factory implements Factory<CalendarBridge> {
  // The React context comes through a provider, so get() must run only when a context can be
  // supplied.
  private final Provider<ReactApplicationContext> reactContextProvider;

  private final Provider<AddToCalendar> addToCalendarProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<Moshi> moshiProvider;

  public CalendarBridge_Factory(Provider<ReactApplicationContext> reactContextProvider,
      Provider<AddToCalendar> addToCalendarProvider, Provider<Logger> loggerProvider,
      Provider<Moshi> moshiProvider) {
    this.reactContextProvider = reactContextProvider;
    this.addToCalendarProvider = addToCalendarProvider;
    this.loggerProvider = loggerProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public CalendarBridge get() {
    // All four providers are resolved on each call, in constructor order; no instance is reused
    // here.
    return newInstance(reactContextProvider.get(), addToCalendarProvider.get(), loggerProvider.get(), moshiProvider.get());
  }

  public static CalendarBridge_Factory create(
      Provider<ReactApplicationContext> reactContextProvider,
      Provider<AddToCalendar> addToCalendarProvider, Provider<Logger> loggerProvider,
      Provider<Moshi> moshiProvider) {
    return new CalendarBridge_Factory(reactContextProvider, addToCalendarProvider, loggerProvider, moshiProvider);
  }

  // Builds the bridge straight from ready dependencies, skipping provider lookup.
  public static CalendarBridge newInstance(ReactApplicationContext reactContext,
      AddToCalendar addToCalendar, Logger logger, Moshi moshi) {
    return new CalendarBridge(reactContext, addToCalendar, logger, moshi);
  }
}
