/*
 * Supplies GetWeekendGuideExperiment objects. get asks the held provider for a GetExperiment and
 * passes it to newInstance, which calls the constructor, so every get yields a new experiment
 * object. create builds the factory from a provider for wiring code that has only providers.
 */
package com.callevik.android.features.truefeed.domain.usecase;

import com.callevik.android.configuration.experiment.usecase.GetExperiment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetWeekendGuideExperiment_Factory implements Factory<GetWeekendGuideExperiment> {
  private final Provider<GetExperiment> getExperimentProvider;

  public GetWeekendGuideExperiment_Factory(Provider<GetExperiment> getExperimentProvider) {
    this.getExperimentProvider = getExperimentProvider;
  }

  @Override
  public GetWeekendGuideExperiment get() {
    return newInstance(getExperimentProvider.get());
  }

  public static GetWeekendGuideExperiment_Factory create(
      Provider<GetExperiment> getExperimentProvider) {
    return new GetWeekendGuideExperiment_Factory(getExperimentProvider);
  }

  public static GetWeekendGuideExperiment newInstance(GetExperiment getExperiment) {
    return new GetWeekendGuideExperiment(getExperiment);
  }
}
