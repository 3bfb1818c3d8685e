/*
 * Supplies a DateTimeFormatterConfig to the Dagger graph. On each get() it reads a Context from
 * the stored provider and hands it, with the held DateTimeFormatterModule, to the static method,
 * which calls the module's own provider method.
 */
package com.callevik.android.ui.time.di;

import android.content.Context;

import com.callevik.android.ui.time.DateTimeFormatterConfig;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DateTimeFormatterModule_ProvidesDateTimeFormatterConfig$ui_attendeePlaystoreReleaseFactory implements Provider<DateTimeFormatterConfig> {
  @Override
  public DateTimeFormatterConfig get() {
    return providesDateTimeFormatterConfig$ui_attendeePlaystoreRelease(instance, contextProvider.get());
  }

  public static DateTimeFormatterConfig providesDateTimeFormatterConfig$ui_attendeePlaystoreRelease(
      DateTimeFormatterModule instance, Context context) {
    // A null config from the module fails here with an exception instead of reaching anything that
    // depends on it.
    return Preconditions.checkNotNullFromProvides(instance.providesDateTimeFormatterConfig$ui_attendeePlaystoreRelease(context));
  }

  private final DateTimeFormatterModule instance;

  private final Provider<Context> contextProvider;

  public DateTimeFormatterModule_ProvidesDateTimeFormatterConfig$ui_attendeePlaystoreReleaseFactory(
      DateTimeFormatterModule instance, Provider<Context> contextProvider) {
    this.instance = instance;
    this.contextProvider = contextProvider;
  }
}
