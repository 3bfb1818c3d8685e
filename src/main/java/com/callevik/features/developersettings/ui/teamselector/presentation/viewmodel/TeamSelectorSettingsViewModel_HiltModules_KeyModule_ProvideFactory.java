/*
 * Supplies the KeyModule's String key as a Provider, with get delegating to the static provide
 * method.
 */
package com.callevik.features.developersettings.ui.teamselector.presentation.viewmodel;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TeamSelectorSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // A null from the module raises an exception here instead of being returned.
    return Preconditions.checkNotNullFromProvides(TeamSelectorSettingsViewModel_HiltModules.KeyModule.provide());
  }
}
