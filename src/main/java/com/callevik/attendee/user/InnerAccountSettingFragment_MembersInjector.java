/*
 * Fills the updateUserProfile field of an InnerAccountSettingFragment. injectMembers resolves the
 * stored UpdateUserProfile provider once and passes the result to the static
 * injectUpdateUserProfile, which assigns the field.
 */
package com.callevik.attendee.user;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InnerAccountSettingFragment_MembersInjector implements MembersInjector<InnerAccountSettingFragment> {
  private final Provider<UpdateUserProfile> updateUserProfileProvider;

  public InnerAccountSettingFragment_MembersInjector(
      Provider<UpdateUserProfile> updateUserProfileProvider) {
    this.updateUserProfileProvider = updateUserProfileProvider;
  }

  public static MembersInjector<InnerAccountSettingFragment> create(
      Provider<UpdateUserProfile> updateUserProfileProvider) {
    return new InnerAccountSettingFragment_MembersInjector(updateUserProfileProvider);
  }

  @Override
  public void injectMembers(InnerAccountSettingFragment instance) {
    // Looks the provider up again on every injectMembers call, since nothing is cached here.
    injectUpdateUserProfile(instance, updateUserProfileProvider.get());
  }

  public static void injectUpdateUserProfile(InnerAccountSettingFragment instance,
      UpdateUserProfile updateUserProfile) {
    // This assignment needs the field to have at least package access.
    instance.updateUserProfile = updateUserProfile;
  }
}
