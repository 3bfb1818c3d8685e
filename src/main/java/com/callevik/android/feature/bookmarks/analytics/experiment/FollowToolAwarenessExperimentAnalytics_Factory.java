/*
 * Builds FollowToolAwarenessExperimentAnalytics objects for Dagger. get() takes an
 * ExperimentLogger from the stored provider and hands it to newInstance, which calls the
 * constructor. create wraps a provider in this factory, and newInstance lets a caller that already
 * holds a logger skip the provider.
 */
package com.callevik.android.feature.bookmarks.analytics.experiment;

import com.callevik.android.configuration.experiment.usecase.ExperimentLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowToolAwarenessExperimentAnalytics_Factory implements Factory<FollowToolAwarenessExperimentAnalytics> {
  private final Provider<ExperimentLogger> experimentLoggerProvider;

  public FollowToolAwarenessExperimentAnalytics_Factory(
      Provider<ExperimentLogger> experimentLoggerProvider) {
    this.experimentLoggerProvider = experimentLoggerProvider;
  }

  @Override
  public FollowToolAwarenessExperimentAnalytics get() {
    // Each call builds a new analytics object and asks the provider again, so whether two objects
    // share one logger depends only on how that provider is scoped.
    return newInstance(experimentLoggerProvider.get());
  }

  public static FollowToolAwarenessExperimentAnalytics_Factory create(
      Provider<ExperimentLogger> experimentLoggerProvider) {
    return new FollowToolAwarenessExperimentAnalytics_Factory(experimentLoggerProvider);
  }

  /**
   * This is the only place the constructor is called, so a change to its parameters changes this
   * method and get() together.
   */
  public static FollowToolAwarenessExperimentAnalytics newInstance(
      ExperimentLogger experimentLogger) {
    return new FollowToolAwarenessExperimentAnalytics(experimentLogger);
  }
}
