/*
 * Registers RelatedEventsViewModel with Hilt. BindsModule maps it into the ViewModel map under its
 * fully qualified class name, and KeyModule adds that same name to a string set.
 */
package com.callevik.attendee.legacy.event.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RelatedEventsViewModel_HiltModules {
  private RelatedEventsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as ViewModel; the string key must equal the value returned by
     * KeyModule.provide().
     */
    @Binds
    @IntoMap
    @StringKey("com.callevik.attendee.legacy.event.viewModel.RelatedEventsViewModel")
    public abstract ViewModel binds(RelatedEventsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds one name to the multibound string set; the literal repeats the map key above.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.callevik.attendee.legacy.event.viewModel.RelatedEventsViewModel";
    }
  }
}
