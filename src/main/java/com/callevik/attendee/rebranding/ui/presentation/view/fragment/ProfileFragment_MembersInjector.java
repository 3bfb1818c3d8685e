/*
 * Fills a ProfileFragment's dependencies through Dagger's MembersInjector: injectMembers obtains
 * an IsNightModeEnabled from the provider and stores it in the fragment's isNightModeEnabled field
 * through the static injectIsNightModeEnabled.
 */
package com.callevik.attendee.rebranding.ui.presentation.view.fragment;

import com.callevik.android.theme.nightmode.IsNightModeEnabled;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<IsNightModeEnabled> isNightModeEnabledProvider;

  public ProfileFragment_MembersInjector(
      Provider<IsNightModeEnabled> isNightModeEnabledProvider) {
    this.isNightModeEnabledProvider = isNightModeEnabledProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<IsNightModeEnabled> isNightModeEnabledProvider) {
    return new ProfileFragment_MembersInjector(isNightModeEnabledProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // The provider is read on every call, and a repeated injection replaces the earlier value.
    injectIsNightModeEnabled(instance, isNightModeEnabledProvider.get());
  }

  public static void injectIsNightModeEnabled(ProfileFragment instance,
      IsNightModeEnabled isNightModeEnabled) {
    // Plain field assignment, which requires the field to be non-private.
    instance.isNightModeEnabled = isNightModeEnabled;
  }
}
