/*
 * Builds AdsSponsoredExperiment objects by asking the held GetExperiment provider for an instance
 * on each get() call and passing it to newInstance. newInstance can also be called directly with a
 * GetExperiment already in hand.
 */
package com.callevik.android.features.search.domain.experiments;

import com.callevik.android.configuration.experiment.usecase.GetExperiment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsSponsoredExperiment_Factory implements Factory<AdsSponsoredExperiment> {
  private final Provider<GetExperiment> getExperimentProvider;

  public AdsSponsoredExperiment_Factory(Provider<GetExperiment> getExperimentProvider) {
    this.getExperimentProvider = getExperimentProvider;
  }

  @Override
  public AdsSponsoredExperiment get() {
    // Nothing is cached here, so a fresh AdsSponsoredExperiment is built on every call.
    return newInstance(getExperimentProvider.get());
  }

  public static AdsSponsoredExperiment_Factory create(
      Provider<GetExperiment> getExperimentProvider) {
    return new AdsSponsoredExperiment_Factory(getExperimentProvider);
  }

  public static AdsSponsoredExperiment newInstance(GetExperiment getExperiment) {
    return new AdsSponsoredExperiment(getExperiment);
  }
}
