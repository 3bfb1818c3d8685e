/*
 * Sets the two injected fields of InnerAccountSettingFragment by direct assignment, so both fields
 * must be visible from this package. Each method writes one field and reads nothing, so call order
 * does not matter and a null is stored as given.
 */
package com.callevik.attendee.legacy.user;

import com.callevik.android.features.userprofile.domain.usecase.experiment.ProfileExperimentLogger;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "nullness:initialization.field.uninitialized"
})
public final class InnerAccountSettingFragment_MembersInjector {
  public static void injectUpdateUserProfile(InnerAccountSettingFragment instance,
      UpdateUserProfile updateUserProfile) {
    instance.updateUserProfile = updateUserProfile;
  }

  public static void injectProfileExperimentLogger(InnerAccountSettingFragment instance,
      ProfileExperimentLogger profileExperimentLogger) {
    instance.profileExperimentLogger = profileExperimentLogger;
  }
}
