/*
 * Supplies AdsPlacementInSearchExperimentEnabled through Dagger's Factory interface: get resolves
 * the GetExperiment provider and passes the result to newInstance, which calls the one-argument
 * constructor. Every get therefore builds a new instance; create and the constructor are two
 * equivalent ways to build the factory.
 */
package com.callevik.android.features.search.domain.usecase;

import com.callevik.android.configuration.experiment.usecase.GetExperiment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsPlacementInSearchExperimentEnabled_Factory implements Factory<AdsPlacementInSearchExperimentEnabled> {
  private final Provider<GetExperiment> getExperimentProvider;

  public AdsPlacementInSearchExperimentEnabled_Factory(
      Provider<GetExperiment> getExperimentProvider) {
    this.getExperimentProvider = getExperimentProvider;
  }

  @Override
  public AdsPlacementInSearchExperimentEnabled get() {
    return newInstance(getExperimentProvider.get());
  }

  public static AdsPlacementInSearchExperimentEnabled_Factory create(
      Provider<GetExperiment> getExperimentProvider) {
    return new AdsPlacementInSearchExperimentEnabled_Factory(getExperimentProvider);
  }

  public static AdsPlacementInSearchExperimentEnabled newInstance(GetExperiment getExperiment) {
    return new AdsPlacementInSearchExperimentEnabled(getExperiment);
  }
}
