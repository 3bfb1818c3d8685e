/*
 * Supplies PasswordRepository instances for Dagger. get() pulls a ProfileService from the stored
 * provider and hands it to newInstance, which constructs a new repository on every call. create
 * wraps a provider in a factory, and newInstance can be called directly with a ready
 * ProfileService.
 */
package com.callevik.attendee.legacy.user.repository;

import com.callevik.legacy.network.profile.ProfileService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordRepository_Factory implements Factory<PasswordRepository> {
  private final Provider<ProfileService> profileServiceProvider;

  public PasswordRepository_Factory(Provider<ProfileService> profileServiceProvider) {
    this.profileServiceProvider = profileServiceProvider;
  }

  @Override
  public PasswordRepository get() {
    return newInstance(profileServiceProvider.get());
  }

  public static PasswordRepository_Factory create(
      Provider<ProfileService> profileServiceProvider) {
    return new PasswordRepository_Factory(profileServiceProvider);
  }

  public static PasswordRepository newInstance(ProfileService profileService) {
    return new PasswordRepository(profileService);
  }
}
