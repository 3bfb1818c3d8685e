/*
 * Provides an OpenOnboardingPhaseInContainer by passing a Fragment from its provider to the
 * module's provideOpenOnboardingPhaseInContainer method, following the same fetch-then-call path
 * on every get().
 */
package com.callevik.attendee.legacy.bindings.onboarding.openphaseincontainer;

import androidx.fragment.app.Fragment;

import com.callevik.features.onboarding.ui.navigation.OpenOnboardingPhaseInContainer;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OpenOnboardingPhaseInContainerModule_ProvideOpenOnboardingPhaseInContainerFactory implements Provider {
  private final OpenOnboardingPhaseInContainerModule module;

  private final Provider<Fragment> fragmentProvider;

  public OpenOnboardingPhaseInContainerModule_ProvideOpenOnboardingPhaseInContainerFactory(OpenOnboardingPhaseInContainerModule module,
      Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * The Fragment is looked up at call time, so the result is tied to whatever Fragment the
   * provider returns then.
   */
  @Override
  public OpenOnboardingPhaseInContainer get() {
    return provideOpenOnboardingPhaseInContainer(module, fragmentProvider.get());
  }

  public static OpenOnboardingPhaseInContainer provideOpenOnboardingPhaseInContainer(
      OpenOnboardingPhaseInContainerModule instance, Fragment fragment) {
    // Null results from the module are rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOpenOnboardingPhaseInContainer(fragment));
  }
}
