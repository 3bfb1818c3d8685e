/*
 * Builds a GetFeedRevampExperiment by pulling a GetExperiment from the stored provider and passing
 * it to the use case's constructor. create wraps a provider in this factory, and newInstance
 * builds straight from an already resolved GetExperiment.
 */
package com.callevik.android.features.truefeed.domain.usecase;

import com.callevik.android.configuration.experiment.usecase.GetExperiment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFeedRevampExperiment_Factory implements Factory<GetFeedRevampExperiment> {
  private final Provider<GetExperiment> getExperimentProvider;

  public GetFeedRevampExperiment_Factory(Provider<GetExperiment> getExperimentProvider) {
    this.getExperimentProvider = getExperimentProvider;
  }

  @Override
  public GetFeedRevampExperiment get() {
    // The provider is asked on every call, so each get() builds a new GetFeedRevampExperiment.
    return newInstance(getExperimentProvider.get());
  }

  public static GetFeedRevampExperiment_Factory create(
      Provider<GetExperiment> getExperimentProvider) {
    return new GetFeedRevampExperiment_Factory(getExperimentProvider);
  }

  public static GetFeedRevampExperiment newInstance(GetExperiment getExperiment) {
    return new GetFeedRevampExperiment(getExperiment);
  }
}
