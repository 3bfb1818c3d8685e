/*
 * Exposes OrganizerCollectionDetailViewModel_HiltModules.KeyModule's string key through a Dagger
 * Provider; both get and the static provide reject a null key.
 */
package com.callevik.attendee.legacy.organizer.viewModels;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OrganizerCollectionDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OrganizerCollectionDetailViewModel_HiltModules.KeyModule.provide());
  }
}
