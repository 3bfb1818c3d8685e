/*
 * Registers TeamSettingsViewModel with Hilt through a pair of Dagger modules that share one key,
 * the view model's fully qualified class name. KeyModule contributes that name to a string set,
 * and BindsModule binds the view model as a ViewModel under the same string in a map.
 */
package com.callevik.features.developersettings.ui.team.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TeamSettingsViewModel_HiltModules {
  private TeamSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string has to match the StringKey on binds exactly so that the set and map entries
      // correspond.
      return "com.callevik.features.developersettings.ui.team.presentation.viewmodel.TeamSettingsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.callevik.features.developersettings.ui.team.presentation.viewmodel.TeamSettingsViewModel")
    public abstract ViewModel binds(TeamSettingsViewModel vm);
  }
}
