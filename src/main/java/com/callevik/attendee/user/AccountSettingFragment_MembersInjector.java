/*
 * Writes an UpdateUserProfile into an AccountSettingFragment's updateUserProfile field through
 * Dagger's MembersInjector. injectMembers asks the stored provider for one value per call and
 * passes it to the static setter.
 */
package com.callevik.attendee.user;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountSettingFragment_MembersInjector implements MembersInjector<AccountSettingFragment> {
  private final Provider<UpdateUserProfile> updateUserProfileProvider;

  public AccountSettingFragment_MembersInjector(
      Provider<UpdateUserProfile> updateUserProfileProvider) {
    this.updateUserProfileProvider = updateUserProfileProvider;
  }

  public static MembersInjector<AccountSettingFragment> create(
      Provider<UpdateUserProfile> updateUserProfileProvider) {
    return new AccountSettingFragment_MembersInjector(updateUserProfileProvider);
  }

  @Override
  public void injectMembers(AccountSettingFragment instance) {
    injectUpdateUserProfile(instance, updateUserProfileProvider.get());
  }

  /**
   * This is a direct field write, so the field must be visible within this package. The method can
   * be called with a value and no provider.
   */
  public static void injectUpdateUserProfile(AccountSettingFragment instance,
      UpdateUserProfile updateUserProfile) {
    instance.updateUserProfile = updateUserProfile;
  }
}
