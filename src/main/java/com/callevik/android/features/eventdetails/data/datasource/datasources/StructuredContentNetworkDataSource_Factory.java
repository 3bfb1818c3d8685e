/*
 * Supplies StructuredContentNetworkDataSource instances to Dagger by combining an EventApi and an
 * ApiCallProcessor taken from two providers. get() resolves both providers on every call and hands
 * them to newInstance(), which calls the constructor directly. create() only bundles the
 * providers.
 */
package com.callevik.android.features.eventdetails.data.datasource.datasources;

import com.callevik.android.features.eventdetails.data.datasource.api.EventApi;
import com.callevik.android.network.processor.ApiCallProcessor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StructuredContentNetworkDataSource_Factory implements Factory<StructuredContentNetworkDataSource> {
  private final Provider<EventApi> apiProvider;

  private final Provider<ApiCallProcessor> apiCallProcessorProvider;

  public StructuredContentNetworkDataSource_Factory(Provider<EventApi> apiProvider,
      Provider<ApiCallProcessor> apiCallProcessorProvider) {
    this.apiProvider = apiProvider;
    this.apiCallProcessorProvider = apiCallProcessorProvider;
  }

  @Override
  public StructuredContentNetworkDataSource get() {
    // Both dependencies are fetched on each call, and this factory caches no instance.
    return newInstance(apiProvider.get(), apiCallProcessorProvider.get());
  }

  public static StructuredContentNetworkDataSource_Factory create(Provider<EventApi> apiProvider,
      Provider<ApiCallProcessor> apiCallProcessorProvider) {
    return new StructuredContentNetworkDataSource_Factory(apiProvider, apiCallProcessorProvider);
  }

  public static StructuredContentNetworkDataSource newInstance(EventApi api,
      ApiCallProcessor apiCallProcessor) {
    return new StructuredContentNetworkDataSource(api, apiCallProcessor);
  }
}
