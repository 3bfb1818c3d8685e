/*
 * Supplies OnboardingFollowUsedFlag objects, which need no dependencies, so every get call simply
 * constructs a new flag.
 */
package com.callevik.attendee.legacy.onboarding;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OnboardingFollowUsedFlag_Factory implements Factory<OnboardingFollowUsedFlag> {
  @Override
  public OnboardingFollowUsedFlag get() {
    return newInstance();
  }

  public static OnboardingFollowUsedFlag_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OnboardingFollowUsedFlag newInstance() {
    return new OnboardingFollowUsedFlag();
  }

  // The JVM initializes this holder on the first call to create, so the one factory is built
  // lazily and every create call reuses it.
  private static final class InstanceHolder {
    private static final OnboardingFollowUsedFlag_Factory INSTANCE = new OnboardingFollowUsedFlag_Factory();
  }
}
