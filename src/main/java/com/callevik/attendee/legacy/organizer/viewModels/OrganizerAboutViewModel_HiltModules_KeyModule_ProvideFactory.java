/*
 * Supplies the string key from OrganizerAboutViewModel_HiltModules.KeyModule as a Dagger Provider,
 * throwing instead of returning if that module yields null.
 */
package com.callevik.attendee.legacy.organizer.viewModels;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OrganizerAboutViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OrganizerAboutViewModel_HiltModules.KeyModule.provide());
  }
}
