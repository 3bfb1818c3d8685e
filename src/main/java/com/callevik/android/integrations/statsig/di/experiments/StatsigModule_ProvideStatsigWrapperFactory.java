package com.callevik.android.integrations.statsig.di.experiments;

import com.callevik.android.configuration.di.ObserveCurrentUserId;
import com.callevik.android.integrations.statsig.StatsigWrapper;
import com.statsig.androidsdk.Statsig;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class StatsigModule_ProvideStatsigWrapperFactory implements Provider {
  /**
   * The wrapper takes a coroutine scope, so its lifetime is bounded by the provided scope.
   */
  public static StatsigWrapper provideStatsigWrapper(StatsigModule statsigModule, Statsig statsig,
      ObserveCurrentUserId observeCurrentUserId, CoroutineScope coroutineScope) {
    // Null from the module throws NullPointerException before injection.
    return Preconditions.checkNotNullFromProvides(statsigModule.provideStatsigWrapper(statsig, observeCurrentUserId, coroutineScope));
  }
}
