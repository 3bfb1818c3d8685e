/*
 * Supplies the String key returned by ReactNavigationViewModel_HiltModules.KeyModule, either as a
 * Dagger Provider or through the static provide().
 */
package com.callevik.attendee.react.bridge.ui.viewmodel;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReactNavigationViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // Preconditions.checkNotNullFromProvides throws a NullPointerException if the module method
    // returns null, so callers never receive a null key.
    return Preconditions.checkNotNullFromProvides(ReactNavigationViewModel_HiltModules.KeyModule.provide());
  }
}
