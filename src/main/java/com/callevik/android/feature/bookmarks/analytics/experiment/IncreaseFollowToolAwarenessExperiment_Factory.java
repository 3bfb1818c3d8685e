/*
 * Builds IncreaseFollowToolAwarenessExperiment objects for Dagger. get() resolves a GetExperiment
 * from the stored provider and passes it to newInstance, which constructs the experiment. create
 * wraps a provider in this factory; newInstance takes an already resolved GetExperiment directly.
 */
package com.callevik.android.feature.bookmarks.analytics.experiment;

import com.callevik.android.configuration.experiment.usecase.GetExperiment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncreaseFollowToolAwarenessExperiment_Factory implements Factory<IncreaseFollowToolAwarenessExperiment> {
  private final Provider<GetExperiment> getExperimentProvider;

  public IncreaseFollowToolAwarenessExperiment_Factory(
      Provider<GetExperiment> getExperimentProvider) {
    this.getExperimentProvider = getExperimentProvider;
  }

  @Override
  public IncreaseFollowToolAwarenessExperiment get() {
    // A new experiment object is made on every call; the GetExperiment it receives is whatever the
    // provider returns at that moment.
    return newInstance(getExperimentProvider.get());
  }

  public static IncreaseFollowToolAwarenessExperiment_Factory create(
      Provider<GetExperiment> getExperimentProvider) {
    return new IncreaseFollowToolAwarenessExperiment_Factory(getExperimentProvider);
  }

  public static IncreaseFollowToolAwarenessExperiment newInstance(GetExperiment getExperiment) {
    return new IncreaseFollowToolAwarenessExperiment(getExperiment);
  }
}
