/*
 * Supplies AdsCityBrowseExperiment through Dagger's Factory interface: get resolves GetExperiment
 * on each call and newInstance passes it to the constructor, so every get returns a new experiment
 * object.
 */
package com.callevik.android.features.truefeed.domain.experiment;

import com.callevik.android.configuration.experiment.usecase.GetExperiment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsCityBrowseExperiment_Factory implements Factory<AdsCityBrowseExperiment> {
  private final Provider<GetExperiment> getExperimentProvider;

  public AdsCityBrowseExperiment_Factory(Provider<GetExperiment> getExperimentProvider) {
    this.getExperimentProvider = getExperimentProvider;
  }

  @Override
  public AdsCityBrowseExperiment get() {
    return newInstance(getExperimentProvider.get());
  }

  public static AdsCityBrowseExperiment_Factory create(
      Provider<GetExperiment> getExperimentProvider) {
    return new AdsCityBrowseExperiment_Factory(getExperimentProvider);
  }

  public static AdsCityBrowseExperiment newInstance(GetExperiment getExperiment) {
    return new AdsCityBrowseExperiment(getExperiment);
  }
}
