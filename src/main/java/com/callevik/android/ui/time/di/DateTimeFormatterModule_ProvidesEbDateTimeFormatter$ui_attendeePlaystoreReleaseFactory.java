/*
 * Builds an EBDateTimeFormatter for the Dagger graph. Each get() reads a DateTimeFormatterConfig
 * from configProvider and passes it, with the held DateTimeFormatterModule, to the static method
 * that calls the module. The static method can also be called directly with a ready config.
 */
package com.callevik.android.ui.time.di;

import com.callevik.android.ui.time.DateTimeFormatterConfig;
import com.callevik.android.ui.time.EBDateTimeFormatter;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DateTimeFormatterModule_ProvidesEbDateTimeFormatter$ui_attendeePlaystoreReleaseFactory implements Provider<EBDateTimeFormatter> {
  @Override
  public EBDateTimeFormatter get() {
    return providesEbDateTimeFormatter$ui_attendeePlaystoreRelease(instance, configProvider.get());
  }

  public static EBDateTimeFormatter providesEbDateTimeFormatter$ui_attendeePlaystoreRelease(
      DateTimeFormatterModule instance, DateTimeFormatterConfig config) {
    // checkNotNullFromProvides throws if the module returns null, which keeps null out of the
    // graph.
    return Preconditions.checkNotNullFromProvides(instance.providesEbDateTimeFormatter$ui_attendeePlaystoreRelease(config));
  }

  private final DateTimeFormatterModule instance;

  private final Provider<DateTimeFormatterConfig> configProvider;

  public DateTimeFormatterModule_ProvidesEbDateTimeFormatter$ui_attendeePlaystoreReleaseFactory(
      DateTimeFormatterModule instance, Provider<DateTimeFormatterConfig> configProvider) {
    this.instance = instance;
    this.configProvider = configProvider;
  }
}
