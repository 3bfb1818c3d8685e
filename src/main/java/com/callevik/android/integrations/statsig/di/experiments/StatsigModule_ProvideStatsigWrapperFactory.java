/*
 * Supplies a StatsigWrapper that the module builds from the Statsig instance, the current-user
 * observer and a coroutine scope. Each get() resolves all three providers again, in parameter
 * order, and calls the module. Any sharing of the wrapper depends on how this provider is wrapped.
 * The wrapper is also an input to the ExperimentClient factory, so it is built whenever that
 * client is built.
 */
package com.callevik.android.integrations.statsig.di.experiments;

import com.callevik.android.configuration.di.ObserveCurrentUserId;
import com.callevik.android.integrations.statsig.StatsigWrapper;
import com.statsig.androidsdk.Statsig;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class StatsigModule_ProvideStatsigWrapperFactory implements Provider {
  private final StatsigModule module;

  private final Provider<Statsig> statsigProvider;

  private final Provider<ObserveCurrentUserId> observeCurrentUserIdProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public StatsigModule_ProvideStatsigWrapperFactory(StatsigModule module,
      Provider<Statsig> statsigProvider,
      Provider<ObserveCurrentUserId> observeCurrentUserIdProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.module = module;
    this.statsigProvider = statsigProvider;
    this.observeCurrentUserIdProvider = observeCurrentUserIdProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public StatsigWrapper get() {
    // All three dependencies are resolved before the module runs, so a failing provider stops
    // construction before it starts.
    return provideStatsigWrapper(module,
        statsigProvider.get(),
        observeCurrentUserIdProvider.get(),
        coroutineScopeProvider.get());
  }

  public static StatsigWrapper provideStatsigWrapper(StatsigModule statsigModule, Statsig statsig,
      ObserveCurrentUserId observeCurrentUserId, CoroutineScope coroutineScope) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(statsigModule.provideStatsigWrapper(statsig, observeCurrentUserId, coroutineScope));
  }
}
