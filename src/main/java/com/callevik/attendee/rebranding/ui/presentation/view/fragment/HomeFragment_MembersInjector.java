/*
 * Fills a HomeFragment's dependencies through Dagger's MembersInjector: injectMembers obtains an
 * IsNightModeEnabled from the provider and assigns it to the fragment's isNightModeEnabled field
 * through the static injectIsNightModeEnabled.
 */
package com.callevik.attendee.rebranding.ui.presentation.view.fragment;

import com.callevik.android.theme.nightmode.IsNightModeEnabled;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<IsNightModeEnabled> isNightModeEnabledProvider;

  public HomeFragment_MembersInjector(Provider<IsNightModeEnabled> isNightModeEnabledProvider) {
    this.isNightModeEnabledProvider = isNightModeEnabledProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<IsNightModeEnabled> isNightModeEnabledProvider) {
    return new HomeFragment_MembersInjector(isNightModeEnabledProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The provider is read on each call, so injecting the same fragment twice simply overwrites
    // the field.
    injectIsNightModeEnabled(instance, isNightModeEnabledProvider.get());
  }

  public static void injectIsNightModeEnabled(HomeFragment instance,
      IsNightModeEnabled isNightModeEnabled) {
    // Direct field write, so the field cannot be private.
    instance.isNightModeEnabled = isNightModeEnabled;
  }
}
