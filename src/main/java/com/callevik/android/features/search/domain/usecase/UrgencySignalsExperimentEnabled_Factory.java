/*
 * Supplies UrgencySignalsExperimentEnabled objects for injection: get takes a GetExperiment from
 * the injected provider and hands it to newInstance, which calls the constructor.
 */
package com.callevik.android.features.search.domain.usecase;

import com.callevik.android.configuration.experiment.usecase.GetExperiment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UrgencySignalsExperimentEnabled_Factory implements Factory<UrgencySignalsExperimentEnabled> {
  private final Provider<GetExperiment> getExperimentProvider;

  public UrgencySignalsExperimentEnabled_Factory(Provider<GetExperiment> getExperimentProvider) {
    this.getExperimentProvider = getExperimentProvider;
  }

  @Override
  public UrgencySignalsExperimentEnabled get() {
    // A new object is built on every call, and the GetExperiment is fetched here rather than when
    // the factory is made, so any sharing of that dependency depends on how its provider is bound.
    return newInstance(getExperimentProvider.get());
  }

  public static UrgencySignalsExperimentEnabled_Factory create(
      Provider<GetExperiment> getExperimentProvider) {
    return new UrgencySignalsExperimentEnabled_Factory(getExperimentProvider);
  }

  public static UrgencySignalsExperimentEnabled newInstance(GetExperiment getExperiment) {
    return new UrgencySignalsExperimentEnabled(getExperiment);
  }
}
