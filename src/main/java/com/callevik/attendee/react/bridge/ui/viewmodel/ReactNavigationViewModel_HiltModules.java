/*
 * Registers ReactNavigationViewModel for view model lookup in two parts. BindsModule adds it to a
 * map of ViewModel bindings keyed by its fully qualified class name, and KeyModule adds that same
 * name to a set of strings. The two string literals have to stay identical for the key in the set
 * to match the map entry.
 */
package com.callevik.attendee.react.bridge.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReactNavigationViewModel_HiltModules {
  private ReactNavigationViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.callevik.attendee.react.bridge.ui.viewmodel.ReactNavigationViewModel")
    public abstract ViewModel binds(ReactNavigationViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.callevik.attendee.react.bridge.ui.viewmodel.ReactNavigationViewModel";
    }
  }
}
