/*
 * Builds an AddToCalendar for the dependency graph. get() pulls a Context and a Logger from their
 * providers and passes them, with the held AddToCalendarBinding, to the static
 * provideAddToCalendar, which delegates to the binding and rejects a null result.
 */
package com.callevik.android.shared.bindings.share;

import android.content.Context;

import com.callevik.android.shared.presentation.share.AddToCalendar;
import com.callevik.platform.logger.Logger;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AddToCalendarBinding_ProvideAddToCalendarFactory implements Provider<AddToCalendar> {
  private final AddToCalendarBinding instance;

  private final Provider<Context> context;

  private final Provider<Logger> logger;

  public AddToCalendarBinding_ProvideAddToCalendarFactory(AddToCalendarBinding instance,
      Provider<Context> context, Provider<Logger> logger) {
    this.instance = instance;
    this.context = context;
    this.logger = logger;
  }

  @Override
  public AddToCalendar get() {
    // The providers are read in argument order, context before logger, on every call, and no
    // instance is kept.
    return provideAddToCalendar(instance, context.get(), logger.get());
  }

  public static AddToCalendar provideAddToCalendar(AddToCalendarBinding instance, Context context,
      Logger logger) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddToCalendar(context, logger));
  }
}
