/*
 * Assembles a FeatureFlagsStore by passing five inputs to FeatureFlagStoreModule: a data source, a
 * client, a coroutine scope, a dispatcher and an initial FeatureFlagsState. Each input comes from
 * its own provider, held in a final field set once in the constructor. get() resolves all five in
 * parameter order and hands them to the static provideFeatureFlagsStore, which rejects a null
 * store.
 */
package com.callevik.android.configuration.featureflag.di;

import com.callevik.android.configuration.featureflag.FeatureFlagClient;
import com.callevik.android.configuration.featureflag.FeatureFlagsState;
import com.callevik.android.configuration.featureflag.FeatureFlagsStore;
import com.callevik.android.configuration.featureflag.datasource.FeatureFlagDataSource;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class FeatureFlagStoreModule_ProvideFeatureFlagsStoreFactory implements Provider {
  private final FeatureFlagStoreModule instance;

  private final Provider<FeatureFlagDataSource> dataSourceProvider;

  private final Provider<FeatureFlagClient> featureFlagClientProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Supplies the FeatureFlagsState handed to the module as the initial argument.
   */
  private final Provider<FeatureFlagsState> initialProvider;

  public FeatureFlagStoreModule_ProvideFeatureFlagsStoreFactory(FeatureFlagStoreModule instance,
      Provider<FeatureFlagDataSource> dataSourceProvider,
      Provider<FeatureFlagClient> featureFlagClientProvider, Provider<CoroutineScope> scopeProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<FeatureFlagsState> initialProvider) {
    this.instance = instance;
    this.dataSourceProvider = dataSourceProvider;
    this.featureFlagClientProvider = featureFlagClientProvider;
    this.scopeProvider = scopeProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.initialProvider = initialProvider;
  }

  @Override
  public FeatureFlagsStore get() {
    // Java evaluates arguments left to right, so the providers are queried in the order data
    // source, client, scope, dispatcher, initial state. Reordering them changes the order in which
    // any side effects in those providers happen.
    return provideFeatureFlagsStore(instance, dataSourceProvider.get(), featureFlagClientProvider.get(), scopeProvider.get(), dispatcherProvider.get(), initialProvider.get());
  }

  public static FeatureFlagsStore provideFeatureFlagsStore(FeatureFlagStoreModule instance,
      FeatureFlagDataSource dataSource, FeatureFlagClient featureFlagClient, CoroutineScope scope,
      CoroutineDispatcher dispatcher, FeatureFlagsState initial) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException rather
    // than letting a null store reach callers.
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureFlagsStore(dataSource, featureFlagClient, scope, dispatcher, initial));
  }
}
