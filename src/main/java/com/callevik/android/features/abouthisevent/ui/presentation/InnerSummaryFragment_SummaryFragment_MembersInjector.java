/*
 * Fills the two injectable fields of InnerSummaryFragment.SummaryFragment from providers.
 * injectMembers reads the night-mode provider and then the telemetry provider, and writes each
 * value through a static helper. The helpers can also be called on their own to set one field.
 * Nothing is kept between calls except the two providers, so one injector can serve any number of
 * fragments.
 */
package com.callevik.android.features.abouthisevent.ui.presentation;

import com.callevik.android.features.abouthisevent.ui.performance.Telemetry;
import com.callevik.android.theme.nightmode.IsNightModeEnabled;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InnerSummaryFragment_SummaryFragment_MembersInjector implements MembersInjector<InnerSummaryFragment.SummaryFragment> {
  private final Provider<IsNightModeEnabled> isNightModeEnabledProvider;

  private final Provider<Telemetry> telemetryProvider;

  public InnerSummaryFragment_SummaryFragment_MembersInjector(
      Provider<IsNightModeEnabled> isNightModeEnabledProvider, Provider<Telemetry> telemetryProvider) {
    this.isNightModeEnabledProvider = isNightModeEnabledProvider;
    this.telemetryProvider = telemetryProvider;
  }

  public static MembersInjector<InnerSummaryFragment.SummaryFragment> create(
      Provider<IsNightModeEnabled> isNightModeEnabledProvider,
      Provider<Telemetry> telemetryProvider) {
    return new InnerSummaryFragment_SummaryFragment_MembersInjector(isNightModeEnabledProvider, telemetryProvider);
  }

  @Override
  public void injectMembers(InnerSummaryFragment.SummaryFragment instance) {
    injectIsNightModeEnabled(instance, isNightModeEnabledProvider.get());
    injectTelemetry(instance, telemetryProvider.get());
  }

  public static void injectIsNightModeEnabled(InnerSummaryFragment.SummaryFragment instance,
      IsNightModeEnabled isNightModeEnabled) {
    instance.isNightModeEnabled = isNightModeEnabled;
  }

  public static void injectTelemetry(InnerSummaryFragment.SummaryFragment instance,
      Telemetry telemetry) {
    instance.telemetry = telemetry;
  }
}
