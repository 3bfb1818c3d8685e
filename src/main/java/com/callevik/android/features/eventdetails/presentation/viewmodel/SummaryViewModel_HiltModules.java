/*
 * Registers SummaryViewModel with Hilt's view model support through two Dagger modules.
 * BindsModule puts the view model into a map of ViewModel keyed by class name, and KeyModule adds
 * that same name to a set of keys.
 */
package com.callevik.android.features.eventdetails.presentation.viewmodel;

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
    @StringKey("com.callevik.android.features.eventdetails.presentation.viewmodel.SummaryViewModel")
    public abstract ViewModel binds(SummaryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @SuppressWarnings({
        "unchecked",
        "rawtypes"
    })
    public static String provide() {
      return "com.callevik.android.features.eventdetails.presentation.viewmodel.SummaryViewModel";
    }
  }
}
