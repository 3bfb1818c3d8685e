/*
 * Builds the EngagementNetworkDatasource from three inputs, an EngagementApi, an ApiCallProcessor
 * and a CoroutineDispatcher, each drawn from its own provider. get() resolves them in that order
 * and passes them with the module to the static method, which calls
 * provideEngagementNetworkDatasource and refuses a null result.
 */
package com.callevik.platform.engagement.data.di;

import com.callevik.android.network.processor.ApiCallProcessor;
import com.callevik.platform.engagement.data.network.EngagementApi;
import com.callevik.platform.engagement.data.network.EngagementNetworkDatasource;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class EngagementNetworkDatasourceModule_ProvideEngagementNetworkDatasourceFactory implements Provider {
  private final EngagementNetworkDatasourceModule module;

  private final Provider<EngagementApi> engagementApiProvider;

  private final Provider<ApiCallProcessor> apiCallProcessorProvider;

  // Any CoroutineDispatcher binding fits this slot; the factory does not check which dispatcher it
  // receives.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public EngagementNetworkDatasourceModule_ProvideEngagementNetworkDatasourceFactory(
      EngagementNetworkDatasourceModule module, Provider<EngagementApi> engagementApiProvider,
      Provider<ApiCallProcessor> apiCallProcessorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.module = module;
    this.engagementApiProvider = engagementApiProvider;
    this.apiCallProcessorProvider = apiCallProcessorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public EngagementNetworkDatasource get() {
    // Argument order matters for the module call: api, processor, then dispatcher, matching the
    // static method's parameters; each is fetched fresh per call.
    return provideEngagementNetworkDatasource(module, engagementApiProvider.get(), apiCallProcessorProvider.get(), ioDispatcherProvider.get());
  }

  public static EngagementNetworkDatasource provideEngagementNetworkDatasource(
      EngagementNetworkDatasourceModule instance, EngagementApi engagementApi,
      ApiCallProcessor apiCallProcessor, CoroutineDispatcher ioDispatcher) {
    // A null result raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEngagementNetworkDatasource(engagementApi, apiCallProcessor, ioDispatcher));
  }
}
