/*
 * Supplies a ToastManager tied to a Fragment, read from its provider and passed with a new
 * ToastManagerModule to the static provide method on every get().
 */
package com.callevik.attendee.legacy.bindings.toasts;

import androidx.fragment.app.Fragment;

import com.callevik.android.ui.toasts.ToastManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ToastManagerModule_ProvideToastManagerFactory implements Provider<ToastManager> {
  private final Provider<Fragment> fragmentProvider;

  public ToastManagerModule_ProvideToastManagerFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ToastManager get() {
    return provideToastManager(new ToastManagerModule(), fragmentProvider.get());
  }

  public static ToastManager provideToastManager(ToastManagerModule instance, Fragment fragment) {
    // A null from the module becomes a NullPointerException from Dagger's check.
    return Preconditions.checkNotNullFromProvides(instance.provideToastManager(fragment));
  }
}
