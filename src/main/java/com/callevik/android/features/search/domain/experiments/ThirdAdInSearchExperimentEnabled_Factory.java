/*
 * Creates ThirdAdInSearchExperimentEnabled objects. get() pulls a GetExperiment from the stored
 * provider and passes it to newInstance, while create only wraps a provider in a new factory
 * without building anything yet.
 */
package com.callevik.android.features.search.domain.experiments;

import com.callevik.android.configuration.experiment.usecase.GetExperiment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThirdAdInSearchExperimentEnabled_Factory implements Factory<ThirdAdInSearchExperimentEnabled> {
  private final Provider<GetExperiment> getExperimentProvider;

  public ThirdAdInSearchExperimentEnabled_Factory(Provider<GetExperiment> getExperimentProvider) {
    this.getExperimentProvider = getExperimentProvider;
  }

  @Override
  public ThirdAdInSearchExperimentEnabled get() {
    // The provider is read on every call, so no experiment object is reused between calls.
    return newInstance(getExperimentProvider.get());
  }

  public static ThirdAdInSearchExperimentEnabled_Factory create(
      Provider<GetExperiment> getExperimentProvider) {
    return new ThirdAdInSearchExperimentEnabled_Factory(getExperimentProvider);
  }

  public static ThirdAdInSearchExperimentEnabled newInstance(GetExperiment getExperiment) {
    return new ThirdAdInSearchExperimentEnabled(getExperiment);
  }
}
