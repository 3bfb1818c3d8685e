/*
 * Injects an UpdateUserProfile into a UserEditFragment. The constructor stores a provider, and
 * each injectMembers call takes one value from it and assigns that value through the static
 * setter.
 */
package com.callevik.attendee.user;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserEditFragment_MembersInjector implements MembersInjector<UserEditFragment> {
  private final Provider<UpdateUserProfile> updateUserProfileProvider;

  public UserEditFragment_MembersInjector(Provider<UpdateUserProfile> updateUserProfileProvider) {
    this.updateUserProfileProvider = updateUserProfileProvider;
  }

  public static MembersInjector<UserEditFragment> create(
      Provider<UpdateUserProfile> updateUserProfileProvider) {
    return new UserEditFragment_MembersInjector(updateUserProfileProvider);
  }

  @Override
  public void injectMembers(UserEditFragment instance) {
    // get() runs at injection time, so each call may yield a fresh or a shared instance depending
    // on the binding's scope.
    injectUpdateUserProfile(instance, updateUserProfileProvider.get());
  }

  public static void injectUpdateUserProfile(UserEditFragment instance,
      UpdateUserProfile updateUserProfile) {
    instance.updateUserProfile = updateUserProfile;
  }
}
