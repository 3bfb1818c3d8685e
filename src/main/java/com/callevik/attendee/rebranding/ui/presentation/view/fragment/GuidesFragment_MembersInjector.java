/*
 * Fills GuidesFragment's isNightModeEnabled field: injectMembers draws one value from the stored
 * provider and passes it to the static setter, which assigns it straight into the fragment.
 */
package com.callevik.attendee.rebranding.ui.presentation.view.fragment;

import com.callevik.android.theme.nightmode.IsNightModeEnabled;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuidesFragment_MembersInjector implements MembersInjector<GuidesFragment> {
  private final Provider<IsNightModeEnabled> isNightModeEnabledProvider;

  public GuidesFragment_MembersInjector(Provider<IsNightModeEnabled> isNightModeEnabledProvider) {
    this.isNightModeEnabledProvider = isNightModeEnabledProvider;
  }

  public static MembersInjector<GuidesFragment> create(
      Provider<IsNightModeEnabled> isNightModeEnabledProvider) {
    return new GuidesFragment_MembersInjector(isNightModeEnabledProvider);
  }

  @Override
  public void injectMembers(GuidesFragment instance) {
    injectIsNightModeEnabled(instance, isNightModeEnabledProvider.get());
  }

  public static void injectIsNightModeEnabled(GuidesFragment instance,
      IsNightModeEnabled isNightModeEnabled) {
    // Direct assignment needs the field to be non-private and reachable from this package. It
    // overwrites any earlier value without a check.
    instance.isNightModeEnabled = isNightModeEnabled;
  }
}
