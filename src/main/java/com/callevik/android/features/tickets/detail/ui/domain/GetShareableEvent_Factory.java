/*
 * Dagger factory for GetShareableEvent, whose only dependency is an EventDateTimeFormatter; get
 * fetches it from the provider and hands it to the constructor through newInstance.
 */
package com.callevik.android.features.tickets.detail.ui.domain;

import com.callevik.android.ui.time.EventDateTimeFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetShareableEvent_Factory implements Factory<GetShareableEvent> {
  private final Provider<EventDateTimeFormatter> eventDateTimeFormatterProvider;

  public GetShareableEvent_Factory(Provider<EventDateTimeFormatter> eventDateTimeFormatterProvider) {
    this.eventDateTimeFormatterProvider = eventDateTimeFormatterProvider;
  }

  @Override
  public GetShareableEvent get() {
    return newInstance(eventDateTimeFormatterProvider.get());
  }

  public static GetShareableEvent_Factory create(
      Provider<EventDateTimeFormatter> eventDateTimeFormatterProvider) {
    return new GetShareableEvent_Factory(eventDateTimeFormatterProvider);
  }

  /**
   * Builds the use case directly from a formatter the caller already holds, without going through
   * a provider; each call returns a new object.
   */
  public static GetShareableEvent newInstance(EventDateTimeFormatter eventDateTimeFormatter) {
    return new GetShareableEvent(eventDateTimeFormatter);
  }
}
