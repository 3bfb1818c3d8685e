/*
 * Wraps OrganizerCollectionsViewModel_HiltModules.KeyModule's string key in a Dagger Provider,
 * with get delegating to the static provide, which throws on null.
 */
package com.callevik.attendee.legacy.organizer.viewModels;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OrganizerCollectionsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OrganizerCollectionsViewModel_HiltModules.KeyModule.provide());
  }
}
