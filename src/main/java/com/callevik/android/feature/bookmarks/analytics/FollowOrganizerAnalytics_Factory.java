/*
 * Builds FollowOrganizerAnalytics objects for Dagger from two providers, one for Analytics and one
 * for ExperimentLogger. get() pulls a value from each provider and passes both to newInstance,
 * which calls the constructor, so every get() returns a new object. create is a static shortcut
 * for the constructor, and the class keeps no state beyond the two providers.
 */
package com.callevik.android.feature.bookmarks.analytics;

import com.callevik.android.analytics.Analytics;
import com.callevik.android.configuration.experiment.usecase.ExperimentLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowOrganizerAnalytics_Factory implements Factory<FollowOrganizerAnalytics> {
  /**
   * Kept as a provider, not a value, so no Analytics is looked up until get() runs.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ExperimentLogger> experimentLoggerProvider;

  public FollowOrganizerAnalytics_Factory(Provider<Analytics> analyticsProvider,
      Provider<ExperimentLogger> experimentLoggerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.experimentLoggerProvider = experimentLoggerProvider;
  }

  @Override
  public FollowOrganizerAnalytics get() {
    // The providers are asked again on each call, not once at construction.
    return newInstance(analyticsProvider.get(), experimentLoggerProvider.get());
  }

  public static FollowOrganizerAnalytics_Factory create(Provider<Analytics> analyticsProvider,
      Provider<ExperimentLogger> experimentLoggerProvider) {
    return new FollowOrganizerAnalytics_Factory(analyticsProvider, experimentLoggerProvider);
  }

  /**
   * Arguments go in the FollowOrganizerAnalytics constructor's order: analytics first, experiment
   * logger second.
   */
  public static FollowOrganizerAnalytics newInstance(Analytics analytics,
      ExperimentLogger experimentLogger) {
    return new FollowOrganizerAnalytics(analytics, experimentLogger);
  }
}
