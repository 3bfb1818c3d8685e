/*
 * Supplies the onboarding ExternalNavigation by passing a Fragment, fetched from its provider, to
 * the module's provideExternalNavigation method.
 */
package com.callevik.attendee.legacy.bindings.onboarding.externalnavigation;

import androidx.fragment.app.Fragment;

import com.callevik.features.onboarding.ui.navigation.ExternalNavigation;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ExternalNavigationModule_ProvideExternalNavigationFactory implements Provider {
  private final ExternalNavigationModule module;

  /**
   * The navigation object receives whatever Fragment this provider returns at the time get() is
   * called.
   */
  private final Provider<Fragment> fragmentProvider;

  public ExternalNavigationModule_ProvideExternalNavigationFactory(ExternalNavigationModule module,
      Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ExternalNavigation get() {
    return provideExternalNavigation(module, fragmentProvider.get());
  }

  public static ExternalNavigation provideExternalNavigation(ExternalNavigationModule instance,
      Fragment fragment) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideExternalNavigation(fragment));
  }
}
