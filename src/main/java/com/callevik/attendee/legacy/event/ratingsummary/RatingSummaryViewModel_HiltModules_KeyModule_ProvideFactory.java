/*
 * Supplies the string from KeyModule.provide(), with get() delegating to the static provide();
 * Dagger's Preconditions rejects a null result.
 */
package com.callevik.attendee.legacy.event.ratingsummary;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RatingSummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RatingSummaryViewModel_HiltModules.KeyModule.provide());
  }
}
