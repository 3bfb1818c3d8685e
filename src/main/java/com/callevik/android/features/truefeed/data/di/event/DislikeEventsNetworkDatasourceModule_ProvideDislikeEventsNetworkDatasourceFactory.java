/*
 * Supplies a DislikeEventsNetworkDatasource by passing three dependencies to
 * DislikeEventsNetworkDatasourceModule: the API service, an ApiCallProcessor and a
 * CoroutineDispatcher. The constructor only stores the module and the providers, so building the
 * factory resolves nothing. Each get() call asks every provider again, so whether the same
 * instances come back depends on how those providers are scoped.
 */
package com.callevik.android.features.truefeed.data.di.event;

import com.callevik.android.features.truefeed.data.datasource.api.event.DislikeEventsApi;
import com.callevik.android.features.truefeed.data.datasource.api.event.DislikeEventsNetworkDatasource;
import com.callevik.android.network.processor.ApiCallProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DislikeEventsNetworkDatasourceModule_ProvideDislikeEventsNetworkDatasourceFactory implements Factory<DislikeEventsNetworkDatasource> {
  @Override
  public DislikeEventsNetworkDatasource get() {
    // Arguments are evaluated left to right: the API first, then the processor, then the
    // dispatcher; an exception from any provider stops construction before the module is called.
    return provideDislikeEventsNetworkDatasource(instance, apiProvider.get(), apiCallProcessorProvider.get(), coroutineDispatcherProvider.get());
  }

  private final DislikeEventsNetworkDatasourceModule instance;

  private final Provider<DislikeEventsApi> apiProvider;

  private final Provider<ApiCallProcessor> apiCallProcessorProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public DislikeEventsNetworkDatasourceModule_ProvideDislikeEventsNetworkDatasourceFactory(
      DislikeEventsNetworkDatasourceModule instance, Provider<DislikeEventsApi> apiProvider,
      Provider<ApiCallProcessor> apiCallProcessorProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.instance = instance;
    this.apiProvider = apiProvider;
    this.apiCallProcessorProvider = apiCallProcessorProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  public static DislikeEventsNetworkDatasource provideDislikeEventsNetworkDatasource(
      DislikeEventsNetworkDatasourceModule instance, DislikeEventsApi api,
      ApiCallProcessor apiCallProcessor, CoroutineDispatcher coroutineDispatcher) {
    // Rejects a null from the module with a NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideDislikeEventsNetworkDatasource(api, apiCallProcessor, coroutineDispatcher));
  }
}
