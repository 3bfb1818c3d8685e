/*
 * Registers OrganizerProfileViewModel with Hilt through two Dagger modules that share one fully
 * qualified class name string. KeyModule adds that name to a set of strings, and BindsModule puts
 * the view model into a map keyed by the same string.
 */
package com.callevik.attendee.legacy.organizer.viewModels.organizerprofile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OrganizerProfileViewModel_HiltModules {
  /**
   * Holds only the nested modules and cannot be instantiated.
   */
  private OrganizerProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept equal to the StringKey on binds below, so the set entry and the map key name the view
      // model by the same text.
      return "com.callevik.attendee.legacy.organizer.viewModels.organizerprofile.OrganizerProfileViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.callevik.attendee.legacy.organizer.viewModels.organizerprofile.OrganizerProfileViewModel")
    public abstract ViewModel binds(OrganizerProfileViewModel viewModel);
  }
}
