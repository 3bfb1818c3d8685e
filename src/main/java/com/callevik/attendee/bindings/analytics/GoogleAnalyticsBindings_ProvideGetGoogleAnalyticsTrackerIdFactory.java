/*
 * Supplies a GetGoogleAnalyticsTrackerId by calling provideGetGoogleAnalyticsTrackerId on a stored
 * GoogleAnalyticsBindings module. Each get() passes that method a GoogleAnalytics taken from a
 * Provider. The static helper wraps the module's result in Preconditions.checkNotNullFromProvides,
 * so a null return throws instead of becoming a null binding.
 */
package com.callevik.attendee.bindings.analytics;

import com.callevik.android.integrations.googleanalytics.GoogleAnalytics;
import com.callevik.attendee.analytics.GetGoogleAnalyticsTrackerId;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoogleAnalyticsBindings_ProvideGetGoogleAnalyticsTrackerIdFactory implements Factory<GetGoogleAnalyticsTrackerId> {
  /**
   * The same module object serves every get(), so any state it holds is shared across calls.
   */
  private final GoogleAnalyticsBindings module;

  private final Provider<GoogleAnalytics> googleAnalyticsProvider;

  public GoogleAnalyticsBindings_ProvideGetGoogleAnalyticsTrackerIdFactory(
      GoogleAnalyticsBindings module, Provider<GoogleAnalytics> googleAnalyticsProvider) {
    this.module = module;
    this.googleAnalyticsProvider = googleAnalyticsProvider;
  }

  @Override
  public GetGoogleAnalyticsTrackerId get() {
    return provideGetGoogleAnalyticsTrackerId(module, googleAnalyticsProvider.get());
  }

  public static GoogleAnalyticsBindings_ProvideGetGoogleAnalyticsTrackerIdFactory create(
      GoogleAnalyticsBindings module, Provider<GoogleAnalytics> googleAnalyticsProvider) {
    return new GoogleAnalyticsBindings_ProvideGetGoogleAnalyticsTrackerIdFactory(module, googleAnalyticsProvider);
  }

  /**
   * Static so the call can be made with an explicit module and value, without a factory instance.
   */
  public static GetGoogleAnalyticsTrackerId provideGetGoogleAnalyticsTrackerId(
      GoogleAnalyticsBindings instance, GoogleAnalytics googleAnalytics) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetGoogleAnalyticsTrackerId(googleAnalytics));
  }
}
