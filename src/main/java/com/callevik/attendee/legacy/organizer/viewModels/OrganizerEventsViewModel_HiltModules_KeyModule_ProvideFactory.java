/*
 * Hands out the string key from OrganizerEventsViewModel_HiltModules.KeyModule through a Dagger
 * Provider; each get call re-asks the module and rejects null.
 */
package com.callevik.attendee.legacy.organizer.viewModels;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OrganizerEventsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OrganizerEventsViewModel_HiltModules.KeyModule.provide());
  }
}
