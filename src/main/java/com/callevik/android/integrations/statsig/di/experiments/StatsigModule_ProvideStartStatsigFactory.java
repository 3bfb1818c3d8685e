package com.callevik.android.integrations.statsig.di.experiments;

import android.app.Application;

import com.callevik.android.configuration.di.ObserveCurrentUserId;
import com.callevik.android.configuration.experiment.usecase.StartExperimentsClient;
import com.callevik.platform.logger.Logger;
import com.statsig.androidsdk.Statsig;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class StatsigModule_ProvideStartStatsigFactory implements Provider {
  /**
   * The API key arrives as a plain String, so it must be provided by provideStatsigApiKey or
   * another String binding.
   */
  public static StartExperimentsClient provideStartStatsig(StatsigModule statsigModule,
      CoroutineScope coroutineScope, String apiKey, Statsig statsig, Application application,
      ObserveCurrentUserId observeCurrentUserId, Logger logger) {
    // Arguments are forwarded in declaration order; the module method must not return null.
    return Preconditions.checkNotNullFromProvides(statsigModule.provideStartStatsig(coroutineScope, apiKey, statsig, application, observeCurrentUserId, logger));
  }
}
