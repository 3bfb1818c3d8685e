/*
 * Supplies a GetGoogleAnalyticsTrackerId to Dagger by calling the module's
 * provideGetGoogleAnalyticsTrackerId with a GoogleAnalytics taken from the injected provider. The
 * instance method get() fetches that dependency on each call and hands it to the static helper,
 * which rejects a null result.
 */
package com.callevik.attendee.legacy.bindings.analytics;

import com.callevik.android.integrations.googleanalytics.GoogleAnalytics;
import com.callevik.attendee.legacy.analytics.GetGoogleAnalyticsTrackerId;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoogleAnalyticsBindings_ProvideGetGoogleAnalyticsTrackerIdFactory implements Factory<GetGoogleAnalyticsTrackerId> {
  private final GoogleAnalyticsBindings module;

  private final Provider<GoogleAnalytics> googleAnalyticsProvider;

  public GoogleAnalyticsBindings_ProvideGetGoogleAnalyticsTrackerIdFactory(
      GoogleAnalyticsBindings module, Provider<GoogleAnalytics> googleAnalyticsProvider) {
    this.module = module;
    this.googleAnalyticsProvider = googleAnalyticsProvider;
  }

  @Override
  public GetGoogleAnalyticsTrackerId get() {
    // The factory keeps no result, so each get() call asks the provider again and calls the module
    // method again.
    return provideGetGoogleAnalyticsTrackerId(module, googleAnalyticsProvider.get());
  }

  public static GoogleAnalyticsBindings_ProvideGetGoogleAnalyticsTrackerIdFactory create(
      GoogleAnalyticsBindings module, Provider<GoogleAnalytics> googleAnalyticsProvider) {
    return new GoogleAnalyticsBindings_ProvideGetGoogleAnalyticsTrackerIdFactory(module, googleAnalyticsProvider);
  }

  public static GetGoogleAnalyticsTrackerId provideGetGoogleAnalyticsTrackerId(
      GoogleAnalyticsBindings instance, GoogleAnalytics googleAnalytics) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of this helper never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetGoogleAnalyticsTrackerId(googleAnalytics));
  }
}
