/*
 * Registers RelatedEventsViewModel with Hilt's ViewModel multibindings. BindsModule puts the
 * injected instance into a map under a string key, and KeyModule adds that same string to a set.
 */
package com.callevik.attendee.event.viewModel;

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
     * The StringKey value matches the string KeyModule.provide returns; both are the class's fully
     * qualified name.
     */
    @Binds
    @IntoMap
    @StringKey("com.callevik.attendee.event.viewModel.RelatedEventsViewModel")
    public abstract ViewModel binds(RelatedEventsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.callevik.attendee.event.viewModel.RelatedEventsViewModel";
    }
  }
}
