/*
 * Provides the String key from LocationPickerViewModel_HiltModules.KeyModule. get() and the static
 * provide() return the same value, and checkNotNullFromProvides rejects a null key.
 */
package com.callevik.attendee.legacy.location.viewmodel;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LocationPickerViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LocationPickerViewModel_HiltModules.KeyModule.provide());
  }
}
