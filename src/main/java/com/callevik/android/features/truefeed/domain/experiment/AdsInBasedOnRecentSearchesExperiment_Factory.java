/*
 * Supplies AdsInBasedOnRecentSearchesExperiment objects by resolving a GetExperiment from its
 * provider and passing it to the experiment's constructor. get produces a new experiment on each
 * call, create builds the factory around a provider, and newInstance skips the provider when a
 * GetExperiment is already at hand.
 */
package com.callevik.android.features.truefeed.domain.experiment;

import com.callevik.android.configuration.experiment.usecase.GetExperiment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsInBasedOnRecentSearchesExperiment_Factory implements Factory<AdsInBasedOnRecentSearchesExperiment> {
  private final Provider<GetExperiment> getExperimentProvider;

  public AdsInBasedOnRecentSearchesExperiment_Factory(
      Provider<GetExperiment> getExperimentProvider) {
    this.getExperimentProvider = getExperimentProvider;
  }

  @Override
  public AdsInBasedOnRecentSearchesExperiment get() {
    return newInstance(getExperimentProvider.get());
  }

  public static AdsInBasedOnRecentSearchesExperiment_Factory create(
      Provider<GetExperiment> getExperimentProvider) {
    return new AdsInBasedOnRecentSearchesExperiment_Factory(getExperimentProvider);
  }

  public static AdsInBasedOnRecentSearchesExperiment newInstance(GetExperiment getExperiment) {
    return new AdsInBasedOnRecentSearchesExperiment(getExperiment);
  }
}
