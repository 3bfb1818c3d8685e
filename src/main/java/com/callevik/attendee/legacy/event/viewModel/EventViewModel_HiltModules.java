/*
 * Registers EventViewModel with Hilt through two Dagger modules. BindsModule adds the view model
 * to a ViewModel map under its fully qualified class name, and KeyModule adds that same name to a
 * string set.
 */
package com.callevik.attendee.legacy.event.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EventViewModel_HiltModules {
  private EventViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string returned by KeyModule.provide() are the same name and must stay
     * identical.
     */
    @Binds
    @IntoMap
    @StringKey("com.callevik.attendee.legacy.event.viewModel.EventViewModel")
    public abstract ViewModel binds(EventViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes one entry to a multibound string set, alongside entries from other modules.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.callevik.attendee.legacy.event.viewModel.EventViewModel";
    }
  }
}
