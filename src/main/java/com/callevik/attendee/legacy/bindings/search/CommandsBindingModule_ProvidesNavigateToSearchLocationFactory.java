package com.callevik.attendee.legacy.bindings.search;

import android.content.Context;

import com.callevik.android.analytics.Develytics;
import com.callevik.attendee.legacy.bindings.search.commands.NavigateToSearchLocation;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CommandsBindingModule_ProvidesNavigateToSearchLocationFactory implements Provider {
  /**
   * Builds the command for navigating to the search location.
   */
  public static NavigateToSearchLocation providesNavigateToSearchLocation(Context context,
      Develytics develytics) {
    // Uses the shared CommandsBindingModule.INSTANCE with the same Context and Develytics inputs
    // as the other commands; null throws.
    return Preconditions.checkNotNullFromProvides(CommandsBindingModule.INSTANCE.providesNavigateToSearchLocation(context, develytics));
  }
}
