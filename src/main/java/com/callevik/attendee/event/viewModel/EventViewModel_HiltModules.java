/*
 * Registers EventViewModel with Hilt's ViewModel multibindings in two parts. BindsModule adds the
 * injected view model to a map keyed by a string, and KeyModule contributes that same string to a
 * set.
 */
package com.callevik.attendee.event.viewModel;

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
     * The map key here and the string returned by KeyModule.provide are identical, and both equal
     * the class's fully qualified name.
     */
    @Binds
    @IntoMap
    @StringKey("com.callevik.attendee.event.viewModel.EventViewModel")
    public abstract ViewModel binds(EventViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Each module contributing to this String set adds one entry. This module adds the
     * EventViewModel name.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.callevik.attendee.event.viewModel.EventViewModel";
    }
  }
}
