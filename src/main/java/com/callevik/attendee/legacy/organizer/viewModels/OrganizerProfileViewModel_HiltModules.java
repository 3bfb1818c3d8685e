/*
 * Registers OrganizerProfileViewModel in two Dagger multibindings. BindsModule maps its class name
 * to the view model in a String-keyed ViewModel map, and KeyModule adds that same name to a set of
 * Strings.
 */
package com.callevik.attendee.legacy.organizer.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OrganizerProfileViewModel_HiltModules {
  private OrganizerProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.callevik.attendee.legacy.organizer.viewModels.OrganizerProfileViewModel")
    public abstract ViewModel binds(OrganizerProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey in BindsModule so that the set entry names the mapped view
      // model.
      return "com.callevik.attendee.legacy.organizer.viewModels.OrganizerProfileViewModel";
    }
  }
}
