/*
 * Supplies SearchBarFilterExperimentEnabled objects to Dagger from a GetExperiment provider. The
 * provider is stored at construction and read on each get() call, and the result is handed to
 * newInstance.
 */
package com.callevik.android.features.search.domain.usecase;

import com.callevik.android.configuration.experiment.usecase.GetExperiment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchBarFilterExperimentEnabled_Factory implements Factory<SearchBarFilterExperimentEnabled> {
  private final Provider<GetExperiment> getExperimentProvider;

  public SearchBarFilterExperimentEnabled_Factory(Provider<GetExperiment> getExperimentProvider) {
    this.getExperimentProvider = getExperimentProvider;
  }

  @Override
  public SearchBarFilterExperimentEnabled get() {
    // Reading the provider only here means a null provider surfaces as an exception at this call,
    // not at construction.
    return newInstance(getExperimentProvider.get());
  }

  public static SearchBarFilterExperimentEnabled_Factory create(
      Provider<GetExperiment> getExperimentProvider) {
    return new SearchBarFilterExperimentEnabled_Factory(getExperimentProvider);
  }

  public static SearchBarFilterExperimentEnabled newInstance(GetExperiment getExperiment) {
    return new SearchBarFilterExperimentEnabled(getExperiment);
  }
}
