/*
 * Supplies UserProfileInterestsExperimentLogger by passing a ProfileExperimentLogger into the
 * module's provide method. get() resolves the profile logger on every call and hands it to the
 * static helper, which checks the module's result for null.
 */
package com.callevik.android.shared.bindings.onboarding;

import com.callevik.android.features.userinterests.domain.di.UserProfileInterestsExperimentLogger;
import com.callevik.android.features.userprofile.domain.usecase.experiment.ProfileExperimentLogger;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UserProfileInterestsExperimentLoggerBinding_ProvidesUserProfileInterestsExperimentLoggerFactory implements Provider {
  private final UserProfileInterestsExperimentLoggerBinding module;

  private final Provider<ProfileExperimentLogger> profileExperimentLoggerProvider;

  /**
   * Holds the module and the provider as given; neither is used until get().
   */
  public UserProfileInterestsExperimentLoggerBinding_ProvidesUserProfileInterestsExperimentLoggerFactory(UserProfileInterestsExperimentLoggerBinding module,
      Provider<ProfileExperimentLogger> profileExperimentLoggerProvider) {
    this.module = module;
    this.profileExperimentLoggerProvider = profileExperimentLoggerProvider;
  }

  @Override
  public UserProfileInterestsExperimentLogger get() {
    return providesUserProfileInterestsExperimentLogger(module, profileExperimentLoggerProvider.get());
  }

  public static UserProfileInterestsExperimentLogger providesUserProfileInterestsExperimentLogger(
      UserProfileInterestsExperimentLoggerBinding instance,
      ProfileExperimentLogger profileExperimentLogger) {
    // A null result from the module raises a NullPointerException here, so injection fails at this
    // point instead of later in the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesUserProfileInterestsExperimentLogger(profileExperimentLogger));
  }
}
