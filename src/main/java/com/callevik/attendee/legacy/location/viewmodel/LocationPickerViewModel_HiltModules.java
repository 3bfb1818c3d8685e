/*
 * Registers LocationPickerViewModel with Dagger under its fully qualified class name in two ways:
 * as a ViewModel entry in a string-keyed map, and as an element of a set of strings.
 */
package com.callevik.attendee.legacy.location.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocationPickerViewModel_HiltModules {
  private LocationPickerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.callevik.attendee.legacy.location.viewmodel.LocationPickerViewModel")
    public abstract ViewModel binds(LocationPickerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.callevik.attendee.legacy.location.viewmodel.LocationPickerViewModel";
    }
  }
}
