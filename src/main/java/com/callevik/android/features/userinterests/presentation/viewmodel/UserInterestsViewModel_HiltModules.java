/*
 * Registers UserInterestsViewModel through two modules. BindsModule puts the injected instance
 * into a string-keyed ViewModel map, and KeyModule adds the same class-name string to a string
 * set.
 */
package com.callevik.android.features.userinterests.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserInterestsViewModel_HiltModules {
  private UserInterestsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must stay identical to the string KeyModule.provide returns, so that a key read
     * from the set finds this entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.callevik.android.features.userinterests.presentation.viewmodel.UserInterestsViewModel")
    public abstract ViewModel binds(UserInterestsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.callevik.android.features.userinterests.presentation.viewmodel.UserInterestsViewModel";
    }
  }
}
