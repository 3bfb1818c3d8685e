/*
 * Supplies a PromotedEventsRemoteDatasource by gathering a PromotedApi and a CoroutineDispatcher
 * from their providers and passing both to the module's provideEngagementNetworkDatasource. get()
 * resolves the providers, then delegates to the static method, which rejects a null result.
 */
package com.callevik.features.ads.data.di;

import com.callevik.features.ads.data.network.PromotedEventsRemoteDatasource;
import com.callevik.features.ads.data.network.api.PromotedApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PromotedEventsNetworkDatasourceModule_ProvideEngagementNetworkDatasourceFactory implements Provider<PromotedEventsRemoteDatasource> {
  private final PromotedEventsNetworkDatasourceModule module;

  private final Provider<PromotedApi> promotedApiProvider;

  private final Provider<CoroutineDispatcher> communicationDispatcherProvider;

  public PromotedEventsNetworkDatasourceModule_ProvideEngagementNetworkDatasourceFactory(
      PromotedEventsNetworkDatasourceModule module, Provider<PromotedApi> promotedApiProvider,
      Provider<CoroutineDispatcher> communicationDispatcherProvider) {
    this.module = module;
    this.promotedApiProvider = promotedApiProvider;
    this.communicationDispatcherProvider = communicationDispatcherProvider;
  }

  @Override
  public PromotedEventsRemoteDatasource get() {
    // The API is fetched before the dispatcher, and both are fetched afresh on each call.
    return provideEngagementNetworkDatasource(module, promotedApiProvider.get(), communicationDispatcherProvider.get());
  }

  /**
   * The PromotedApi argument travels under the parameter name selectionsApi and is passed on
   * unchanged as the first argument of the module call.
   */
  public static PromotedEventsRemoteDatasource provideEngagementNetworkDatasource(
      PromotedEventsNetworkDatasourceModule instance, PromotedApi selectionsApi,
      CoroutineDispatcher communicationDispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideEngagementNetworkDatasource(selectionsApi, communicationDispatcher));
  }
}
