/*
 * Registers FeedEngagementViewModel with Hilt's view model lookup. BindsModule puts it, typed as
 * ViewModel, into a map keyed by its fully qualified class name, and KeyModule adds that same name
 * to a set of keys.
 */
package com.callevik.android.features.truefeed.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FeedEngagementViewModel_HiltModules {
  private FeedEngagementViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string from provide() must both equal the class's fully qualified name, so
     * moving or renaming the view model means updating both.
     */
    @Binds
    @IntoMap
    @StringKey("com.callevik.android.features.truefeed.presentation.FeedEngagementViewModel")
    public abstract ViewModel binds(FeedEngagementViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.callevik.android.features.truefeed.presentation.FeedEngagementViewModel";
    }
  }
}
