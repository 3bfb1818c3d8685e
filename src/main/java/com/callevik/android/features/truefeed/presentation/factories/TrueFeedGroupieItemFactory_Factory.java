/*
 * Builds TrueFeedGroupieItemFactory objects for Dagger injection, taking the
 * EventDateTimeFormatter from the stored provider at the moment an instance is requested.
 */
package com.callevik.android.features.truefeed.presentation.factories;

import com.callevik.android.ui.time.EventDateTimeFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrueFeedGroupieItemFactory_Factory implements Factory<TrueFeedGroupieItemFactory> {
  /**
   * This provider is read lazily: nothing is fetched until get() runs, so the formatter is
   * resolved for each request rather than when this factory is built.
   */
  private final Provider<EventDateTimeFormatter> eventDateTimeFormatterProvider;

  public TrueFeedGroupieItemFactory_Factory(
      Provider<EventDateTimeFormatter> eventDateTimeFormatterProvider) {
    this.eventDateTimeFormatterProvider = eventDateTimeFormatterProvider;
  }

  @Override
  public TrueFeedGroupieItemFactory get() {
    return newInstance(eventDateTimeFormatterProvider.get());
  }

  public static TrueFeedGroupieItemFactory_Factory create(
      Provider<EventDateTimeFormatter> eventDateTimeFormatterProvider) {
    return new TrueFeedGroupieItemFactory_Factory(eventDateTimeFormatterProvider);
  }

  public static TrueFeedGroupieItemFactory newInstance(
      EventDateTimeFormatter eventDateTimeFormatter) {
    return new TrueFeedGroupieItemFactory(eventDateTimeFormatter);
  }
}
