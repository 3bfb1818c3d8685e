/*
 * Static setters that each write one dependency straight into a field of an OnboardingFragment:
 * the effect handler, the view model factory and the phase-opening navigation helper.
 */
package com.callevik.features.onboarding.ui.presentation.view;

import com.callevik.features.onboarding.ui.navigation.OpenOnboardingPhaseInContainer;
import com.callevik.features.onboarding.ui.presentation.viewmodel.OnboardingEffectHandler;
import com.callevik.features.onboarding.ui.presentation.viewmodel.OnboardingViewModel;

public final class OnboardingFragment_MembersInjector {
  /**
   * The assignment reaches the field directly, so the field must be visible from this package; any
   * value already there is overwritten and the fragment is not notified.
   */
  public static void injectOpenOnboardingPhaseInContainer(OnboardingFragment instance,
      OpenOnboardingPhaseInContainer openOnboardingPhaseInContainer) {
    instance.openOnboardingPhaseInContainer = openOnboardingPhaseInContainer;
  }

  public static void injectViewModelFactory(OnboardingFragment instance,
      OnboardingViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectEffectHandler(OnboardingFragment instance,
      OnboardingEffectHandler effectHandler) {
    instance.effectHandler = effectHandler;
  }
}
