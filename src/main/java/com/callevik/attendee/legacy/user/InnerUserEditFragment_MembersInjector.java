/*
 * Assigns the given UpdateUserProfile straight to the fragment's updateUserProfile field. Nothing
 * is validated, and a second call keeps the later value.
 */
package com.callevik.attendee.legacy.user;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "nullness:initialization.field.uninitialized"
})
public final class InnerUserEditFragment_MembersInjector {
  public static void injectUpdateUserProfile(InnerUserEditFragment instance,
      UpdateUserProfile updateUserProfile) {
    instance.updateUserProfile = updateUserProfile;
  }
}
