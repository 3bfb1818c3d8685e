/*
 * Supplies the view-model key string from KeyModule.provide as a Dagger Factory. The factory holds
 * no state, so create returns one shared instance, which the JVM builds the first time
 * InstanceHolder is loaded. get and provide both return the module's string after
 * checkNotNullFromProvides confirms it is not null.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventDetailDescriptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EventDetailDescriptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Calls the module method each time instead of caching the result. The module returns a
    // constant literal, so every call yields the same name.
    return Preconditions.checkNotNullFromProvides(EventDetailDescriptionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EventDetailDescriptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventDetailDescriptionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
