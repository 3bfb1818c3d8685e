/*
 * Produces OnboardingEffectHandler for Dagger by combining an ExternalNavigation and an
 * OnboardingAnalytics, each taken from its own provider. get resolves the navigation provider
 * first and the analytics provider second, matching the constructor's parameter order. newInstance
 * performs the construction, and create only stores the two providers in a new factory.
 */
package com.callevik.features.onboarding.ui.presentation.viewmodel;

import com.callevik.features.onboarding.domain.analytics.OnboardingAnalytics;
import com.callevik.features.onboarding.ui.navigation.ExternalNavigation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingEffectHandler_Factory implements Factory<OnboardingEffectHandler> {
  private final Provider<ExternalNavigation> externalNavigationProvider;

  private final Provider<OnboardingAnalytics> analyticsProvider;

  public OnboardingEffectHandler_Factory(Provider<ExternalNavigation> externalNavigationProvider,
      Provider<OnboardingAnalytics> analyticsProvider) {
    this.externalNavigationProvider = externalNavigationProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public OnboardingEffectHandler get() {
    // Both dependencies are resolved on each call, so every handler gets the instances the
    // providers return at that moment. No handler is kept by this factory.
    return newInstance(externalNavigationProvider.get(), analyticsProvider.get());
  }

  public static OnboardingEffectHandler_Factory create(
      Provider<ExternalNavigation> externalNavigationProvider,
      Provider<OnboardingAnalytics> analyticsProvider) {
    return new OnboardingEffectHandler_Factory(externalNavigationProvider, analyticsProvider);
  }

  public static OnboardingEffectHandler newInstance(ExternalNavigation externalNavigation,
      OnboardingAnalytics analytics) {
    return new OnboardingEffectHandler(externalNavigation, analytics);
  }
}
