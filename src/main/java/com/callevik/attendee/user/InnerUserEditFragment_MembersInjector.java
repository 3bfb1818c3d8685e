/*
 * Assigns an UpdateUserProfile to the updateUserProfile field of an InnerUserEditFragment.
 * injectMembers takes a value from the stored provider and delegates to the static
 * injectUpdateUserProfile, which writes the field.
 */
package com.callevik.attendee.user;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InnerUserEditFragment_MembersInjector implements MembersInjector<InnerUserEditFragment> {
  private final Provider<UpdateUserProfile> updateUserProfileProvider;

  public InnerUserEditFragment_MembersInjector(
      Provider<UpdateUserProfile> updateUserProfileProvider) {
    this.updateUserProfileProvider = updateUserProfileProvider;
  }

  public static MembersInjector<InnerUserEditFragment> create(
      Provider<UpdateUserProfile> updateUserProfileProvider) {
    return new InnerUserEditFragment_MembersInjector(updateUserProfileProvider);
  }

  @Override
  public void injectMembers(InnerUserEditFragment instance) {
    // Each injection asks the provider anew, so a second injection overwrites the earlier value.
    injectUpdateUserProfile(instance, updateUserProfileProvider.get());
  }

  public static void injectUpdateUserProfile(InnerUserEditFragment instance,
      UpdateUserProfile updateUserProfile) {
    // Writes the field directly, so it must not be private.
    instance.updateUserProfile = updateUserProfile;
  }
}
