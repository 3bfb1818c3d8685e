/*
 * Supplies GetExperiment instances through Dagger's Provider interface. get() fetches an
 * ExperimentClient from the stored provider and passes it, with the held StatsigModule, to the
 * static provideGetExperiment, which delegates to the module.
 */
package com.callevik.android.integrations.statsig.di.experiments;

import com.callevik.android.configuration.experiment.ExperimentClient;
import com.callevik.android.configuration.experiment.usecase.GetExperiment;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class StatsigModule_ProvideGetExperimentFactory implements Provider<GetExperiment> {
  @Override
  public GetExperiment get() {
    return provideGetExperiment(instance, experimentClientProvider.get());
  }

  public static GetExperiment provideGetExperiment(StatsigModule instance,
      ExperimentClient experimentClient) {
    // Dagger's checkNotNullFromProvides throws when the module method returns null, so get()
    // either returns a non-null GetExperiment or fails.
    return Preconditions.checkNotNullFromProvides(instance.provideGetExperiment(experimentClient));
  }

  private final StatsigModule instance;

  private final Provider<ExperimentClient> experimentClientProvider;

  public StatsigModule_ProvideGetExperimentFactory(StatsigModule instance,
      Provider<ExperimentClient> experimentClientProvider) {
    this.instance = instance;
    this.experimentClientProvider = experimentClientProvider;
  }
}
