/*
 * Supplies a SearchDateFormatter that DateTimeFormatterModule builds from an EBDateTimeFormatter.
 * Each get() asks the formatter provider for an instance and hands it to the module, so whether
 * instances are shared depends on the providers and scopes wired around this factory, not on this
 * class.
 */
package com.callevik.android.ui.time.di;

import com.callevik.android.ui.time.EBDateTimeFormatter;
import com.callevik.android.ui.time.SearchDateFormatter;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DateTimeFormatterModule_ProvidesSearchDateFormatter$ui_attendeePlaystoreReleaseFactory implements Provider {
  private final DateTimeFormatterModule module;

  private final Provider<EBDateTimeFormatter> dateTimeFormatterProvider;

  public DateTimeFormatterModule_ProvidesSearchDateFormatter$ui_attendeePlaystoreReleaseFactory(DateTimeFormatterModule module,
      Provider<EBDateTimeFormatter> dateTimeFormatterProvider) {
    this.module = module;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
  }

  @Override
  public SearchDateFormatter get() {
    return providesSearchDateFormatter$ui_attendeePlaystoreRelease(module,
        dateTimeFormatterProvider.get());
  }

  /**
   * Static entry point that makes the module call and the null check; a null from the module
   * raises an exception here instead of being handed to the caller.
   */
  public static SearchDateFormatter providesSearchDateFormatter$ui_attendeePlaystoreRelease(
      DateTimeFormatterModule instance, EBDateTimeFormatter dateTimeFormatter) {
    return Preconditions.checkNotNullFromProvides(instance.providesSearchDateFormatter$ui_attendeePlaystoreRelease(dateTimeFormatter));
  }
}
