/*
 * Registers DeveloperSettingsViewModel with Hilt's view model lookup through two Dagger modules
 * that are keyed by the same fully qualified class name. KeyModule adds that name to a set of
 * strings, and BindsModule maps the same string to the view model as a ViewModel.
 */
package com.callevik.features.developersettings.ui.developer.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DeveloperSettingsViewModel_HiltModules {
  private DeveloperSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must stay identical to the StringKey on binds below, or the set entry and the
      // map entry will not match.
      return "com.callevik.features.developersettings.ui.developer.presentation.viewmodel.DeveloperSettingsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.callevik.features.developersettings.ui.developer.presentation.viewmodel.DeveloperSettingsViewModel")
    public abstract ViewModel binds(DeveloperSettingsViewModel vm);
  }
}
