/*
 * Exposes that same class-name string as a provider; both get and the static provide return it
 * only after a non-null check on the key module's value.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MetricsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MetricsViewModel_HiltModules$KeyModule.provide());
  }
}
