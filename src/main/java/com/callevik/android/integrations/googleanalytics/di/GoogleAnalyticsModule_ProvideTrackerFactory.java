/*
 * Supplies a Google Analytics Tracker by passing a tracker id string and a Context to
 * GoogleAnalyticsModule.provideTracker. The id arrives as a Provider<String>, so its value is
 * whatever string binding the graph supplies for this parameter. It is read again on every get().
 */
package com.callevik.android.integrations.googleanalytics.di;

import android.content.Context;

import com.google.android.gms.analytics.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoogleAnalyticsModule_ProvideTrackerFactory implements Factory<Tracker> {
  private final GoogleAnalyticsModule module;

  private final Provider<String> trackerIdProvider;

  private final Provider<Context> contextProvider;

  public GoogleAnalyticsModule_ProvideTrackerFactory(GoogleAnalyticsModule module,
      Provider<String> trackerIdProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.trackerIdProvider = trackerIdProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Tracker get() {
    return provideTracker(module, trackerIdProvider.get(), contextProvider.get());
  }

  public static GoogleAnalyticsModule_ProvideTrackerFactory create(GoogleAnalyticsModule module,
      Provider<String> trackerIdProvider, Provider<Context> contextProvider) {
    return new GoogleAnalyticsModule_ProvideTrackerFactory(module, trackerIdProvider, contextProvider);
  }

  /**
   * Rejects a null Tracker from the module with a NullPointerException. The trackerId itself is
   * passed through unchecked here.
   */
  public static Tracker provideTracker(GoogleAnalyticsModule instance, String trackerId,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideTracker(trackerId, context));
  }
}
