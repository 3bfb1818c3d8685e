/*
 * Registers SearchEngagementViewModel in two Dagger multibindings under its fully qualified class
 * name. BindsModule adds the view model to a String-keyed map of ViewModel, and KeyModule adds the
 * same name to a String set. The two literals are identical, so changing only one leaves the set
 * and the map out of step.
 */
package com.callevik.android.features.search.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SearchEngagementViewModel_HiltModules {
  private SearchEngagementViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.callevik.android.features.search.presentation.viewmodel.SearchEngagementViewModel")
    public abstract ViewModel binds(SearchEngagementViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.callevik.android.features.search.presentation.viewmodel.SearchEngagementViewModel";
    }
  }
}
