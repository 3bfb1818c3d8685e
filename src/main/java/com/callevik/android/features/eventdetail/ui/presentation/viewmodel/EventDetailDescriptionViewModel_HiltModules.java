/*
 * Registers EventDetailDescriptionViewModel with Hilt. BindsModule puts the instance into a
 * ViewModel map keyed by its fully qualified class name, and KeyModule adds that same name to a
 * set of strings.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EventDetailDescriptionViewModel_HiltModules {
  private EventDetailDescriptionViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailDescriptionViewModel")
    public abstract ViewModel binds(EventDetailDescriptionViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This literal must match the @StringKey above exactly, or the set would hold a key that has
      // no matching map entry.
      return "com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailDescriptionViewModel";
    }
  }
}
