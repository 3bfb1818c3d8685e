/*
 * Builds DestinationEventNetworkDataSource by invoking its constructor directly with a
 * DestinationEventApi and an ApiCallProcessor, each drawn from its own provider. get() resolves
 * both providers on each call and hands them to newInstance, so every call constructs a new data
 * source. create() only wraps the two providers and resolves nothing until get() runs.
 */
package com.callevik.android.features.eventdetail.data.datasource.datasources;

import com.callevik.android.features.eventdetail.data.datasource.api.DestinationEventApi;
import com.callevik.android.network.processor.ApiCallProcessor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DestinationEventNetworkDataSource_Factory implements Factory<DestinationEventNetworkDataSource> {
  private final Provider<DestinationEventApi> apiProvider;

  private final Provider<ApiCallProcessor> apiCallProcessorProvider;

  public DestinationEventNetworkDataSource_Factory(Provider<DestinationEventApi> apiProvider,
      Provider<ApiCallProcessor> apiCallProcessorProvider) {
    this.apiProvider = apiProvider;
    this.apiCallProcessorProvider = apiCallProcessorProvider;
  }

  @Override
  public DestinationEventNetworkDataSource get() {
    // The api provider is read before the processor provider, matching the constructor's parameter
    // order.
    return newInstance(apiProvider.get(), apiCallProcessorProvider.get());
  }

  public static DestinationEventNetworkDataSource_Factory create(
      Provider<DestinationEventApi> apiProvider, Provider<ApiCallProcessor> apiCallProcessorProvider)
      {
    return new DestinationEventNetworkDataSource_Factory(apiProvider, apiCallProcessorProvider);
  }

  // The result is returned without a null check, unlike the module-backed factories that wrap
  // their result in checkNotNullFromProvides.
  public static DestinationEventNetworkDataSource newInstance(DestinationEventApi api,
      ApiCallProcessor apiCallProcessor) {
    return new DestinationEventNetworkDataSource(api, apiCallProcessor);
  }
}
