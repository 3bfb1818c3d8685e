/*
 * Supplies the String key for DeveloperSettingsViewModel from its KeyModule. The get method just
 * calls provide, which throws if the module returns null instead of a key.
 */
package com.callevik.features.developersettings.ui.developer.presentation.viewmodel;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DeveloperSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DeveloperSettingsViewModel_HiltModules.KeyModule.provide());
  }
}
