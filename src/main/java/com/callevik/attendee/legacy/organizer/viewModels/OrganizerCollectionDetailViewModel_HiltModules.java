/*
 * Registers OrganizerCollectionDetailViewModel with Hilt: BindsModule enters it into the ViewModel
 * map under its fully qualified class name, and KeyModule contributes that name to a string set.
 */
package com.callevik.attendee.legacy.organizer.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OrganizerCollectionDetailViewModel_HiltModules {
  private OrganizerCollectionDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.callevik.attendee.legacy.organizer.viewModels.OrganizerCollectionDetailViewModel")
    public abstract ViewModel binds(OrganizerCollectionDetailViewModel viewmodel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Identical to the map key above; if the class is renamed or moved, both strings have to
      // change together.
      return "com.callevik.attendee.legacy.organizer.viewModels.OrganizerCollectionDetailViewModel";
    }
  }
}
