/*
 * Exposes KeyModule.provide as a Dagger Factory of String: get and the static provide both return
 * the class-name key, with Preconditions.checkNotNullFromProvides throwing if the module ever
 * returned null.
 */
package com.callevik.android.features.eventdetails.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventDetailsDescriptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EventDetailsDescriptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EventDetailsDescriptionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays creating the single stateless instance until create first runs,
   * relying on the JVM's lazy, thread-safe class initialization.
   */
  private static final class InstanceHolder {
    private static final EventDetailsDescriptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventDetailsDescriptionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
