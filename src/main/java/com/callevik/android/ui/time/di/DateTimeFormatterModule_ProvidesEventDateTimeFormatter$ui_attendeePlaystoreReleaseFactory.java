/*
 * Supplies an EventDateTimeFormatter, which the module builds from an EBDateTimeFormatter. get()
 * asks ebDateTimeFormatterProvider for that formatter on every call and forwards it, with the held
 * module, to the static method. The input types line up with the other DateTimeFormatterModule
 * providers: a Context yields a config, a config yields an EB formatter, and that formatter yields
 * this one.
 */
package com.callevik.android.ui.time.di;

import com.callevik.android.ui.time.EBDateTimeFormatter;
import com.callevik.android.ui.time.EventDateTimeFormatter;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DateTimeFormatterModule_ProvidesEventDateTimeFormatter$ui_attendeePlaystoreReleaseFactory implements Provider<EventDateTimeFormatter> {
  @Override
  public EventDateTimeFormatter get() {
    return providesEventDateTimeFormatter$ui_attendeePlaystoreRelease(instance, ebDateTimeFormatterProvider.get());
  }

  public static EventDateTimeFormatter providesEventDateTimeFormatter$ui_attendeePlaystoreRelease(
      DateTimeFormatterModule instance, EBDateTimeFormatter ebDateTimeFormatter) {
    // Throws rather than returning null when the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.providesEventDateTimeFormatter$ui_attendeePlaystoreRelease(ebDateTimeFormatter));
  }

  private final DateTimeFormatterModule instance;

  private final Provider<EBDateTimeFormatter> ebDateTimeFormatterProvider;

  public DateTimeFormatterModule_ProvidesEventDateTimeFormatter$ui_attendeePlaystoreReleaseFactory(
      DateTimeFormatterModule instance, Provider<EBDateTimeFormatter> ebDateTimeFormatterProvider) {
    this.instance = instance;
    this.ebDateTimeFormatterProvider = ebDateTimeFormatterProvider;
  }
}
