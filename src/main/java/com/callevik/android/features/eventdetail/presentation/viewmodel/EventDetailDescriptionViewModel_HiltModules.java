/*
 * Registers EventDetailDescriptionViewModel with Hilt through two modules. BindsModule adds the
 * view model to a map of ViewModel bindings keyed by its fully qualified class name. KeyModule
 * adds the same name to a set of strings. Both string literals name the same class and must stay
 * identical.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EventDetailDescriptionViewModel_HiltModules {
  private EventDetailDescriptionViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Binds needs no body: the concrete view model is returned wherever the map asks for a
     * ViewModel under this key.
     */
    @Binds
    @IntoMap
    @StringKey("com.callevik.android.features.eventdetail.presentation.viewmodel.EventDetailDescriptionViewModel")
    public abstract ViewModel binds(EventDetailDescriptionViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Contributes one entry to a set of strings. A duplicate name from another module would
     * collapse into the same set element.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.callevik.android.features.eventdetail.presentation.viewmodel.EventDetailDescriptionViewModel";
    }
  }
}
