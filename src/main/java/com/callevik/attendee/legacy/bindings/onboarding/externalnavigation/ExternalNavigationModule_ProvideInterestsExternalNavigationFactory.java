/*
 * Adapts an ExternalNavigation into an InterestsExternalNavigation through the module's
 * provideInterestsExternalNavigation method. Its input type is what
 * ExternalNavigationModule_ProvideExternalNavigationFactory returns, so the two can chain:
 * Fragment to ExternalNavigation to InterestsExternalNavigation.
 */
package com.callevik.attendee.legacy.bindings.onboarding.externalnavigation;

import com.callevik.android.features.userinterests.domain.di.InterestsExternalNavigation;
import com.callevik.features.onboarding.ui.navigation.ExternalNavigation;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ExternalNavigationModule_ProvideInterestsExternalNavigationFactory implements Provider {
  private final ExternalNavigationModule module;

  private final Provider<ExternalNavigation> externalNavigationProvider;

  public ExternalNavigationModule_ProvideInterestsExternalNavigationFactory(ExternalNavigationModule module,
      Provider<ExternalNavigation> externalNavigationProvider) {
    this.module = module;
    this.externalNavigationProvider = externalNavigationProvider;
  }

  /**
   * Each call asks the ExternalNavigation provider again before running the module method; no
   * result is cached here.
   */
  @Override
  public InterestsExternalNavigation get() {
    return provideInterestsExternalNavigation(module, externalNavigationProvider.get());
  }

  public static InterestsExternalNavigation provideInterestsExternalNavigation(
      ExternalNavigationModule instance, ExternalNavigation externalNavigation) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideInterestsExternalNavigation(externalNavigation));
  }
}
