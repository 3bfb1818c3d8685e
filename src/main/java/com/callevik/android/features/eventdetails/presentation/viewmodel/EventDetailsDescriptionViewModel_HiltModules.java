/*
 * Registers EventDetailsDescriptionViewModel with Hilt in two parts: BindsModule places the view
 * model in a map of ViewModel keyed by its fully qualified class name, and KeyModule adds that
 * same name to a set of strings.
 */
package com.callevik.android.features.eventdetails.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EventDetailsDescriptionViewModel_HiltModules {
  private EventDetailsDescriptionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key identical to the string returned by KeyModule.provide; both name the same view
     * model by its fully qualified class name, so moving or renaming the class means updating
     * both.
     */
    @Binds
    @IntoMap
    @StringKey("com.callevik.android.features.eventdetails.presentation.viewmodel.EventDetailsDescriptionViewModel")
    public abstract ViewModel binds(EventDetailsDescriptionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.callevik.android.features.eventdetails.presentation.viewmodel.EventDetailsDescriptionViewModel";
    }
  }
}
