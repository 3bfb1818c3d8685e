/*
 * Supplies the KeyModule class-name string to Dagger as a Factory. get and provide both return
 * that string after a non-null check.
 */
package com.callevik.attendee.organizer.viewModels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrganizerAboutViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * The factory holds no state, so one shared instance is returned. The holder class creates it
   * the first time it is accessed.
   */
  public static OrganizerAboutViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OrganizerAboutViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OrganizerAboutViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrganizerAboutViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
