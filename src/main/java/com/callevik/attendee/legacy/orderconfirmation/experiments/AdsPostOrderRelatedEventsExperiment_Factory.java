/*
 * Builds AdsPostOrderRelatedEventsExperiment objects, each wrapping a GetExperiment use case read
 * from the stored provider.
 */
package com.callevik.attendee.legacy.orderconfirmation.experiments;

import com.callevik.android.configuration.experiment.usecase.GetExperiment;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdsPostOrderRelatedEventsExperiment_Factory implements Factory<AdsPostOrderRelatedEventsExperiment> {
  private final Provider<GetExperiment> getExperimentProvider;

  public AdsPostOrderRelatedEventsExperiment_Factory(Provider<GetExperiment> getExperimentProvider) {
    this.getExperimentProvider = getExperimentProvider;
  }

  @Override
  public AdsPostOrderRelatedEventsExperiment get() {
    // The provider is queried each time, so every call builds a new experiment object around
    // whatever GetExperiment that provider returns.
    return newInstance(getExperimentProvider.get());
  }

  public static AdsPostOrderRelatedEventsExperiment_Factory create(
      Provider<GetExperiment> getExperimentProvider) {
    return new AdsPostOrderRelatedEventsExperiment_Factory(getExperimentProvider);
  }

  // Lets callers construct the experiment from an existing GetExperiment without going through a
  // Provider.
  public static AdsPostOrderRelatedEventsExperiment newInstance(GetExperiment getExperiment) {
    return new AdsPostOrderRelatedEventsExperiment(getExperiment);
  }
}
