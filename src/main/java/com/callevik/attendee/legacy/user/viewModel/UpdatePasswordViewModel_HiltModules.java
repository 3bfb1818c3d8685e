/*
 * Holds two Dagger modules that register UpdatePasswordViewModel under its fully qualified class
 * name: BindsModule puts the view model into a multibound Map<String, ViewModel>, and KeyModule
 * adds the same name to a multibound Set<String>.
 */
package com.callevik.attendee.legacy.user.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UpdatePasswordViewModel_HiltModules {
  private UpdatePasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.callevik.attendee.legacy.user.viewModel.UpdatePasswordViewModel")
    public abstract ViewModel binds(UpdatePasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey on binds, so the set entry and the map key name the
      // same view model.
      return "com.callevik.attendee.legacy.user.viewModel.UpdatePasswordViewModel";
    }
  }
}
