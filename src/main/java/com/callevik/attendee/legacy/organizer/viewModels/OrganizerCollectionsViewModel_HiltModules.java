/*
 * Registers OrganizerCollectionsViewModel with Hilt in two modules: one binds the view model into
 * a ViewModel map keyed by its fully qualified class name, and the other adds that name to a
 * string set.
 */
package com.callevik.attendee.legacy.organizer.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OrganizerCollectionsViewModel_HiltModules {
  private OrganizerCollectionsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.callevik.attendee.legacy.organizer.viewModels.OrganizerCollectionsViewModel")
    public abstract ViewModel binds(OrganizerCollectionsViewModel viewmodel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same string as the @StringKey in BindsModule, so the two entries line up.
      return "com.callevik.attendee.legacy.organizer.viewModels.OrganizerCollectionsViewModel";
    }
  }
}
