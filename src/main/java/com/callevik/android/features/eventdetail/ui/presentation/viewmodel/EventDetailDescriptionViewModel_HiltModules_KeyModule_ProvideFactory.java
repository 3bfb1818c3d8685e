/*
 * Supplies the key string from KeyModule.provide as a Dagger Factory. The create method returns
 * one shared instance, held in a lazily initialized nested holder. Each get calls provide again
 * and throws if that call returns null.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel;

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
    return Preconditions.checkNotNullFromProvides(EventDetailDescriptionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EventDetailDescriptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventDetailDescriptionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
