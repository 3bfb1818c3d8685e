/*
 * Supplies KeyModule's class-name string to Dagger. Both get() and the static provide() return
 * KeyModule.provide() after a non-null check, which throws if that method returns null.
 */
package com.callevik.attendee.legacy.organizer.viewModels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrganizerProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OrganizerProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OrganizerProfileViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class creates the one shared factory lazily, through class initialization on the first
   * create() call.
   */
  private static final class InstanceHolder {
    private static final OrganizerProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrganizerProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
