/*
 * Registers OrganizerCollectionDetailViewModel with Hilt's ViewModel lookup. BindsModule adds the
 * view model to a map under its full class name, and KeyModule contributes the same name to a set
 * of keys.
 */
package com.callevik.attendee.organizer.viewModels;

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

    /**
     * This key and the KeyModule string have to be identical for the map entry and the set entry
     * to refer to the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.callevik.attendee.organizer.viewModels.OrganizerCollectionDetailViewModel")
    public abstract ViewModel binds(OrganizerCollectionDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.callevik.attendee.organizer.viewModels.OrganizerCollectionDetailViewModel";
    }
  }
}
