/*
 * Wraps the configuration package's GetExperiment use case in a new GetShareExperiment each time
 * get() runs.
 */
package com.callevik.android.features.eventdetails.domain.usecase;

import com.callevik.android.configuration.experiment.usecase.GetExperiment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetShareExperiment_Factory implements Factory<GetShareExperiment> {
  private final Provider<GetExperiment> getExperimentProvider;

  public GetShareExperiment_Factory(Provider<GetExperiment> getExperimentProvider) {
    this.getExperimentProvider = getExperimentProvider;
  }

  @Override
  public GetShareExperiment get() {
    // GetExperiment is requested per call, and the factory holds no state besides that provider.
    return newInstance(getExperimentProvider.get());
  }

  public static GetShareExperiment_Factory create(
      Provider<GetExperiment> getExperimentProvider) {
    return new GetShareExperiment_Factory(getExperimentProvider);
  }

  public static GetShareExperiment newInstance(GetExperiment getExperiment) {
    // The single constructor call, shared by get() and any direct callers.
    return new GetShareExperiment(getExperiment);
  }
}
