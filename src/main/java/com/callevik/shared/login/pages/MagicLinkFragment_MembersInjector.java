/*
 * Supplies a MagicLinkFragment with its ProfileService. Both create and the constructor only keep
 * the provider. injectMembers fetches one service per call and writes it through the static
 * setter.
 */
package com.callevik.shared.login.pages;

import com.callevik.network.profile.ProfileService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MagicLinkFragment_MembersInjector implements MembersInjector<MagicLinkFragment> {
  private final Provider<ProfileService> profileServiceProvider;

  public MagicLinkFragment_MembersInjector(Provider<ProfileService> profileServiceProvider) {
    this.profileServiceProvider = profileServiceProvider;
  }

  public static MembersInjector<MagicLinkFragment> create(
      Provider<ProfileService> profileServiceProvider) {
    return new MagicLinkFragment_MembersInjector(profileServiceProvider);
  }

  @Override
  public void injectMembers(MagicLinkFragment instance) {
    injectProfileService(instance, profileServiceProvider.get());
  }

  /**
   * Assigns the package-visible field directly, and a null profileService is stored as given with
   * no check.
   */
  public static void injectProfileService(MagicLinkFragment instance,
      ProfileService profileService) {
    instance.profileService = profileService;
  }
}
