package com.callevik.attendee.legacy.bindings.onboarding.externalnavigation;

import androidx.fragment.app.Fragment;

import com.callevik.features.onboarding.ui.navigation.ExternalNavigation;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ExternalNavigationModule_ProvideExternalNavigationFactory implements Provider {
  /**
   * Supplies onboarding ExternalNavigation for the given Fragment through the module.
   */
  public static ExternalNavigation provideExternalNavigation(ExternalNavigationModule instance,
      Fragment fragment) {
    // The navigation is built from a Fragment, so its scope follows that fragment; a null result
    // throws.
    return Preconditions.checkNotNullFromProvides(instance.provideExternalNavigation(fragment));
  }
}
