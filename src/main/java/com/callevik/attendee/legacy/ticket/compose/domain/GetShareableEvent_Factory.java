/*
 * Builds GetShareableEvent instances for Dagger from an EventDateTimeFormatter provider; get asks
 * the provider for a formatter and hands it to newInstance, which is the only place the
 * constructor is called.
 */
package com.callevik.attendee.legacy.ticket.compose.domain;

import com.callevik.android.ui.time.EventDateTimeFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetShareableEvent_Factory implements Factory<GetShareableEvent> {
  private final Provider<EventDateTimeFormatter> eventDateTimeFormatterProvider;

  public GetShareableEvent_Factory(
      Provider<EventDateTimeFormatter> eventDateTimeFormatterProvider) {
    this.eventDateTimeFormatterProvider = eventDateTimeFormatterProvider;
  }

  @Override
  public GetShareableEvent get() {
    // Each call constructs a fresh GetShareableEvent and queries the provider again, so any
    // caching of the formatter is up to that provider.
    return newInstance(eventDateTimeFormatterProvider.get());
  }

  public static GetShareableEvent_Factory create(
      Provider<EventDateTimeFormatter> eventDateTimeFormatterProvider) {
    return new GetShareableEvent_Factory(eventDateTimeFormatterProvider);
  }

  public static GetShareableEvent newInstance(EventDateTimeFormatter eventDateTimeFormatter) {
    return new GetShareableEvent(eventDateTimeFormatter);
  }
}
