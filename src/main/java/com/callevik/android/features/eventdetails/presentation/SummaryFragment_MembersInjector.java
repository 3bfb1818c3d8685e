/*
 * Injects a SummaryFragment's night-mode check from a Dagger provider. injectMembers resolves the
 * provider once per call and passes the value to the static setter. The setter writes the fragment
 * field directly, which works only while that field can be reached from this package.
 */
package com.callevik.android.features.eventdetails.presentation;

import com.callevik.android.theme.nightmode.IsNightModeEnabled;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SummaryFragment_MembersInjector implements MembersInjector<SummaryFragment> {
  private final Provider<IsNightModeEnabled> isNightModeEnabledProvider;

  public SummaryFragment_MembersInjector(
      Provider<IsNightModeEnabled> isNightModeEnabledProvider) {
    this.isNightModeEnabledProvider = isNightModeEnabledProvider;
  }

  public static MembersInjector<SummaryFragment> create(
      Provider<IsNightModeEnabled> isNightModeEnabledProvider) {
    return new SummaryFragment_MembersInjector(isNightModeEnabledProvider);
  }

  @Override
  public void injectMembers(SummaryFragment instance) {
    // Each call resolves the provider again, so the provider's scope decides whether fragments
    // share one instance.
    injectIsNightModeEnabled(instance, isNightModeEnabledProvider.get());
  }

  public static void injectIsNightModeEnabled(SummaryFragment instance,
      IsNightModeEnabled isNightModeEnabled) {
    instance.isNightModeEnabled = isNightModeEnabled;
  }
}
