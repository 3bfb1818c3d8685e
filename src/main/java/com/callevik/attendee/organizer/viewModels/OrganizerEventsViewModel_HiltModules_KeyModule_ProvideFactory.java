/*
 * Gives the KeyModule class-name string to Dagger as a Factory. get and provide both return it
 * after a non-null check.
 */
package com.callevik.attendee.organizer.viewModels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrganizerEventsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * The factory has no state, so one shared instance is returned. The holder class creates it on
   * first access.
   */
  public static OrganizerEventsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OrganizerEventsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OrganizerEventsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrganizerEventsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
