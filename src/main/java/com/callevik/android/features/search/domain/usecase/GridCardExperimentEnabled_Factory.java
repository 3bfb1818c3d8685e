/*
 * Supplies GridCardExperimentEnabled objects to Dagger from a GetExperiment provider. It stores
 * the provider and, on each get() call, passes a resolved GetExperiment to newInstance.
 */
package com.callevik.android.features.search.domain.usecase;

import com.callevik.android.configuration.experiment.usecase.GetExperiment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GridCardExperimentEnabled_Factory implements Factory<GridCardExperimentEnabled> {
  private final Provider<GetExperiment> getExperimentProvider;

  public GridCardExperimentEnabled_Factory(Provider<GetExperiment> getExperimentProvider) {
    this.getExperimentProvider = getExperimentProvider;
  }

  @Override
  public GridCardExperimentEnabled get() {
    // The provider is read only here, so creating the factory resolves nothing.
    return newInstance(getExperimentProvider.get());
  }

  public static GridCardExperimentEnabled_Factory create(
      Provider<GetExperiment> getExperimentProvider) {
    return new GridCardExperimentEnabled_Factory(getExperimentProvider);
  }

  public static GridCardExperimentEnabled newInstance(GetExperiment getExperiment) {
    return new GridCardExperimentEnabled(getExperiment);
  }
}
