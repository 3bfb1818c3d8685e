package com.callevik.android.integrations.statsig.di.experiments;

import com.callevik.android.analytics.Develytics;
import com.callevik.android.configuration.experiment.ExperimentClient;
import com.callevik.android.configuration.experiment.usecase.ObserveExperimentClientInitializationStatus;
import com.callevik.android.integrations.statsig.StatsigWrapper;
import com.callevik.android.integrations.statsig.usecase.GetExtraParams;
import com.callevik.android.integrations.statsig.usecase.GetIsAlphaOrReleaseBuild;
import com.callevik.platform.logger.Logger;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class StatsigModule_ProvideExperimentClientFactory implements Provider {
  /**
   * Every argument is passed straight to the module in order; adding or reordering a module
   * parameter means updating this signature too.
   */
  public static ExperimentClient provideExperimentClient(StatsigModule statsigModule,
      StatsigWrapper statsigWrapper, Develytics develytics,
      ObserveExperimentClientInitializationStatus observeExperimentClientInitializationStatus,
      GetIsAlphaOrReleaseBuild getIsAlphaOrReleaseBuild, Logger logger,
      GetExtraParams getExtraParams) {
    // Throws NullPointerException if the module method returns null, so a provider must never
    // return null.
    return Preconditions.checkNotNullFromProvides(statsigModule.provideExperimentClient(statsigWrapper, develytics, observeExperimentClientInitializationStatus, getIsAlphaOrReleaseBuild, logger, getExtraParams));
  }
}
