package com.callevik.android.shared.bindings.onboarding;

import com.callevik.android.features.userinterests.domain.di.UserProfileInterestsExperimentLogger;
import com.callevik.android.features.userprofile.domain.usecase.experiment.ProfileExperimentLogger;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Backs the user interests profile logger with the user profile feature's ProfileExperimentLogger.
 */
public final class UserProfileInterestsExperimentLoggerBinding_ProvidesUserProfileInterestsExperimentLoggerFactory implements Provider {
  public static UserProfileInterestsExperimentLogger providesUserProfileInterestsExperimentLogger(
      UserProfileInterestsExperimentLoggerBinding instance,
      ProfileExperimentLogger profileExperimentLogger) {
    // Null from the binding is rejected here with an exception.
    return Preconditions.checkNotNullFromProvides(instance.providesUserProfileInterestsExperimentLogger(profileExperimentLogger));
  }
}
