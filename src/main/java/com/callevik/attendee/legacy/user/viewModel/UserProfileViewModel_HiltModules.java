/*
 * Holds two Dagger modules for UserProfileViewModel. BindsModule contributes the view model to a
 * Map<String, ViewModel> multibinding under its fully qualified class name, and KeyModule
 * contributes that same name to a Set<String> multibinding.
 */
package com.callevik.attendee.legacy.user.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserProfileViewModel_HiltModules {
  private UserProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.callevik.attendee.legacy.user.viewModel.UserProfileViewModel")
    public abstract ViewModel binds(UserProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to match the StringKey on binds exactly.
      return "com.callevik.attendee.legacy.user.viewModel.UserProfileViewModel";
    }
  }
}
