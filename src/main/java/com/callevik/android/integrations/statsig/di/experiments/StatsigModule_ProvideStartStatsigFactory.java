/*
 * Supplies the StartExperimentsClient use case that the module assembles from a coroutine scope,
 * an API key string, the Statsig instance, the Application, the current-user observer and a
 * Logger. Every get() pulls all six values from their providers in parameter order and calls the
 * module, so the key and the Statsig instance are whatever those providers return at that moment.
 * The class holds only the module and the providers and caches nothing. The static method gives
 * the same result for callers that already hold the arguments.
 */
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
  private final StatsigModule module;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * Provides the key as a plain String; in this package it can come from
   * StatsigModule_ProvideStatsigApiKeyFactory.
   */
  private final Provider<String> apiKeyProvider;

  private final Provider<Statsig> statsigProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ObserveCurrentUserId> observeCurrentUserIdProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Only stores the providers; none of them is read until get() is called.
   */
  public StatsigModule_ProvideStartStatsigFactory(StatsigModule module,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<String> apiKeyProvider,
      Provider<Statsig> statsigProvider,
      Provider<Application> applicationProvider,
      Provider<ObserveCurrentUserId> observeCurrentUserIdProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.statsigProvider = statsigProvider;
    this.applicationProvider = applicationProvider;
    this.observeCurrentUserIdProvider = observeCurrentUserIdProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public StartExperimentsClient get() {
    // Arguments are resolved left to right, so the coroutine scope is requested first and the
    // logger last.
    return provideStartStatsig(module,
        coroutineScopeProvider.get(),
        apiKeyProvider.get(),
        statsigProvider.get(),
        applicationProvider.get(),
        observeCurrentUserIdProvider.get(),
        loggerProvider.get());
  }

  public static StartExperimentsClient provideStartStatsig(StatsigModule statsigModule,
      CoroutineScope coroutineScope, String apiKey, Statsig statsig, Application application,
      ObserveCurrentUserId observeCurrentUserId, Logger logger) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // StartExperimentsClient is never null.
    return Preconditions.checkNotNullFromProvides(statsigModule.provideStartStatsig(coroutineScope, apiKey, statsig, application, observeCurrentUserId, logger));
  }
}
