/*
 * Holds two Dagger modules that register SummaryViewModel under its fully qualified name.
 * BindsModule adds the view model to a string-keyed map of ViewModel, and KeyModule adds the same
 * name to a set of strings.
 */
package com.callevik.android.features.abouthisevent.ui.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SummaryViewModel_HiltModules {
  private SummaryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.callevik.android.features.abouthisevent.ui.presentation.viewmodel.SummaryViewModel")
    public abstract ViewModel binds(SummaryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This is the same string as the @StringKey in BindsModule, so the set entry names the map
      // key.
      return "com.callevik.android.features.abouthisevent.ui.presentation.viewmodel.SummaryViewModel";
    }
  }
}
