/*
 * Exposes the view model's class-name key as a Provider and checks the static KeyModule result for
 * null on every get().
 */
package com.callevik.platform.agesignals.ui.presentation.viewmodel;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AgeSignalsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AgeSignalsViewModel_HiltModules$KeyModule.provide());
  }
}
