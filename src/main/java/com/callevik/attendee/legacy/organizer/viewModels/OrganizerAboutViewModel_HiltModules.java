/*
 * Registers OrganizerAboutViewModel with Hilt: BindsModule maps its fully qualified class name to
 * the view model in a ViewModel map, and KeyModule adds the same name to a string set.
 */
package com.callevik.attendee.legacy.organizer.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OrganizerAboutViewModel_HiltModules {
  private OrganizerAboutViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.callevik.attendee.legacy.organizer.viewModels.OrganizerAboutViewModel")
    public abstract ViewModel binds(OrganizerAboutViewModel viewmodel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Matches the @StringKey in BindsModule character for character, so both entries name the
      // same view model.
      return "com.callevik.attendee.legacy.organizer.viewModels.OrganizerAboutViewModel";
    }
  }
}
