/*
 * Supplies OrganizerProfileViewModel_HiltModules.KeyModule's string key as a Dagger Provider,
 * holding no state, so every get call re-asks the module and fails on null.
 */
package com.callevik.attendee.legacy.organizer.viewModels.organizerprofile;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OrganizerProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OrganizerProfileViewModel_HiltModules.KeyModule.provide());
  }
}
