/*
 * Supplies an OnboardingScreenBuilder by asking OnboardingScreenBuilderBinding for it, and since
 * there are no other inputs, get() just forwards to the static method, which a caller holding the
 * module can also use directly.
 */
package com.callevik.attendee.legacy.bindings.login;

import com.callevik.shared.login.di.OnboardingScreenBuilder;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OnboardingScreenBuilderBinding_ProvidesOnboardingScreenBuilderFactory implements Provider<OnboardingScreenBuilder> {
  private final OnboardingScreenBuilderBinding module;

  public OnboardingScreenBuilderBinding_ProvidesOnboardingScreenBuilderFactory(
      OnboardingScreenBuilderBinding module) {
    this.module = module;
  }

  @Override
  public OnboardingScreenBuilder get() {
    return providesOnboardingScreenBuilder(module);
  }

  public static OnboardingScreenBuilder providesOnboardingScreenBuilder(
      OnboardingScreenBuilderBinding instance) {
    // Rejects a null builder with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesOnboardingScreenBuilder());
  }
}
