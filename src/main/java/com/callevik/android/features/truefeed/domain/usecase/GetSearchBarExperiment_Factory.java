/*
 * Supplies GetSearchBarExperiment objects, constructing one per get call from the GetExperiment
 * that the held provider returns at that time. The static create and newInstance helpers expose
 * the two steps separately: wrapping a provider, and constructing from a GetExperiment the caller
 * already holds.
 */
package com.callevik.android.features.truefeed.domain.usecase;

import com.callevik.android.configuration.experiment.usecase.GetExperiment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSearchBarExperiment_Factory implements Factory<GetSearchBarExperiment> {
  private final Provider<GetExperiment> getExperimentProvider;

  public GetSearchBarExperiment_Factory(Provider<GetExperiment> getExperimentProvider) {
    this.getExperimentProvider = getExperimentProvider;
  }

  @Override
  public GetSearchBarExperiment get() {
    return newInstance(getExperimentProvider.get());
  }

  public static GetSearchBarExperiment_Factory create(
      Provider<GetExperiment> getExperimentProvider) {
    return new GetSearchBarExperiment_Factory(getExperimentProvider);
  }

  public static GetSearchBarExperiment newInstance(GetExperiment getExperiment) {
    return new GetSearchBarExperiment(getExperiment);
  }
}
