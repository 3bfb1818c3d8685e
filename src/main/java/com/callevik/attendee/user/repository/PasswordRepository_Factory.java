/*
 * Builds PasswordRepository instances for injection: get asks the held provider for a
 * ProfileService on every call and passes it to newInstance, so each call yields a new repository.
 */
package com.callevik.attendee.user.repository;

import com.callevik.network.profile.ProfileService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordRepository_Factory implements Factory<PasswordRepository> {
  private final Provider<ProfileService> profileServiceProvider;

  public PasswordRepository_Factory(Provider<ProfileService> profileServiceProvider) {
    this.profileServiceProvider = profileServiceProvider;
  }

  @Override
  public PasswordRepository get() {
    // The provider is asked at call time rather than at construction, so its own scoping decides
    // whether ProfileService is shared.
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
