/*
 * Registers OrganizerEventsViewModel with Hilt: BindsModule adds it to a ViewModel map under its
 * fully qualified class name, and KeyModule puts that name into a string set.
 */
package com.callevik.attendee.legacy.organizer.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OrganizerEventsViewModel_HiltModules {
  private OrganizerEventsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.callevik.attendee.legacy.organizer.viewModels.OrganizerEventsViewModel")
    public abstract ViewModel binds(OrganizerEventsViewModel viewmodel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the @StringKey in BindsModule, so renaming the class means changing
      // both.
      return "com.callevik.attendee.legacy.organizer.viewModels.OrganizerEventsViewModel";
    }
  }
}
