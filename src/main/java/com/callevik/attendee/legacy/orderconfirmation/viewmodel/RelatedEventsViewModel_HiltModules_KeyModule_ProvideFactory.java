/*
 * Exposes the RelatedEventsViewModel key string as a Dagger Provider. Both get() and the static
 * provide() return KeyModule.provide() after a null check.
 */
package com.callevik.attendee.legacy.orderconfirmation.viewmodel;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RelatedEventsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RelatedEventsViewModel_HiltModules$KeyModule.provide());
  }
}
