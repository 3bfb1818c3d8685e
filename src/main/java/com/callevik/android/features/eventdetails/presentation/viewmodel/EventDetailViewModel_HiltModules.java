/*
 * Registers EventDetailViewModel with Hilt through two Dagger modules. BindsModule puts the view
 * model into a map of ViewModel bindings keyed by its fully qualified class name. KeyModule adds
 * that same name to a set of strings.
 */
package com.callevik.android.features.eventdetails.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EventDetailViewModel_HiltModules {
  private EventDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.callevik.android.features.eventdetails.presentation.viewmodel.EventDetailViewModel")
    public abstract ViewModel binds(EventDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must match the StringKey on binds character for character, so that the set entry and
      // the map key name the same view model.
      return "com.callevik.android.features.eventdetails.presentation.viewmodel.EventDetailViewModel";}
  }
}
