/*
 * Registers BottomNavigationBarViewModel with Hilt through two Dagger modules that use the same
 * fully qualified class name. BindsModule puts the instance into a ViewModel map under that name,
 * and KeyModule adds the name to a set of strings.
 */
package com.callevik.attendee.rebranding.bottomnav.ui.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BottomNavigationBarViewModel_HiltModules {
  private BottomNavigationBarViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.callevik.attendee.rebranding.bottomnav.ui.presentation.viewmodel.BottomNavigationBarViewModel")
    public abstract ViewModel binds(BottomNavigationBarViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must match the StringKey above character for character, or the set entry and
      // the map entry no longer pair up.
      return "com.callevik.attendee.rebranding.bottomnav.ui.presentation.viewmodel.BottomNavigationBarViewModel";
    }
  }
}
