/*
 * Registers UpdatePasswordViewModel with Hilt through two Dagger modules: KeyModule adds the
 * class's qualified name to a set of strings, and BindsModule maps that same string to the view
 * model as a ViewModel.
 */
package com.callevik.attendee.user.viewModel;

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
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.callevik.attendee.user.viewModel.UpdatePasswordViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey must equal the string KeyModule provides, so a lookup by that name finds this
     * binding.
     */
    @Binds
    @IntoMap
    @StringKey("com.callevik.attendee.user.viewModel.UpdatePasswordViewModel")
    public abstract ViewModel binds(UpdatePasswordViewModel vm);
  }
}
