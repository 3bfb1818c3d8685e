/*
 * Registers TrueFeedViewModel with Hilt. BindsModule places it, typed as ViewModel, into a map
 * keyed by its fully qualified class name, and KeyModule adds that same name to a set of keys.
 */
package com.callevik.android.features.truefeed.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TrueFeedViewModel_HiltModules {
  private TrueFeedViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string returned by provide() must both equal the class's fully
     * qualified name, so moving or renaming TrueFeedViewModel means updating both.
     */
    @Binds
    @IntoMap
    @StringKey("com.callevik.android.features.truefeed.presentation.TrueFeedViewModel")
    public abstract ViewModel binds(TrueFeedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.callevik.android.features.truefeed.presentation.TrueFeedViewModel";
    }
  }
}
