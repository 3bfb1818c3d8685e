/*
 * Builds OnboardingViewModel from two injected dependencies plus an OnboardingState supplied by
 * the caller. Because the state comes from the caller, get takes it as an argument, and the class
 * implements no Factory interface. get(initialState) pulls the orchestrator and dispatcher from
 * their providers and forwards all three values to newInstance, which calls the constructor.
 * OnboardingViewModel_Factory_Impl wraps this class to expose it as OnboardingViewModel.Factory.
 */
package com.callevik.features.onboarding.ui.presentation.viewmodel;

import com.callevik.features.onboarding.ui.usecase.OnboardingOrchestrator;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class OnboardingViewModel_Factory {
  private final Provider<OnboardingOrchestrator> orchestratorProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public OnboardingViewModel_Factory(Provider<OnboardingOrchestrator> orchestratorProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.orchestratorProvider = orchestratorProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * initialState is passed through unchanged, so each call can start a view model from a different
   * state while sharing the same providers.
   */
  public OnboardingViewModel get(OnboardingState initialState) {
    return newInstance(orchestratorProvider.get(), dispatcherProvider.get(), initialState);
  }

  public static OnboardingViewModel_Factory create(
      Provider<OnboardingOrchestrator> orchestratorProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new OnboardingViewModel_Factory(orchestratorProvider, dispatcherProvider);
  }

  public static OnboardingViewModel newInstance(OnboardingOrchestrator orchestrator,
      CoroutineDispatcher dispatcher, OnboardingState initialState) {
    return new OnboardingViewModel(orchestrator, dispatcher, initialState);
  }
}
