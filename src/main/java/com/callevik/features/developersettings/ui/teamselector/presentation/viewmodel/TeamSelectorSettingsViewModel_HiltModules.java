/*
 * Registers TeamSelectorSettingsViewModel with Hilt's view model support through two Dagger
 * modules keyed by the same fully qualified class name. KeyModule places that name into a string
 * set, and BindsModule places the view model, typed as ViewModel, into a map under that string.
 */
package com.callevik.features.developersettings.ui.teamselector.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TeamSelectorSettingsViewModel_HiltModules {
  private TeamSelectorSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Keep this value in step with the StringKey below, because the two modules are linked only
      // by this shared string.
      return "com.callevik.features.developersettings.ui.teamselector.presentation.viewmodel.TeamSelectorSettingsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.callevik.features.developersettings.ui.teamselector.presentation.viewmodel.TeamSelectorSettingsViewModel")
    public abstract ViewModel binds(TeamSelectorSettingsViewModel vm);
  }
}
