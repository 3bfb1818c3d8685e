/*
 * Supplies the String key for TeamSettingsViewModel from its KeyModule. The get method just calls
 * provide, which throws if the module returns null.
 */
package com.callevik.features.developersettings.ui.team.presentation.viewmodel;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class TeamSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TeamSettingsViewModel_HiltModules.KeyModule.provide());
  }
}
