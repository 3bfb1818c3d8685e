/*
 * Builds StructuredContentDataSourceImpl instances for Dagger from an EventApi, an
 * ApiCallProcessor and a CoroutineDispatcher, each obtained from a stored provider. The providers
 * are read only when get runs, so each call does a fresh lookup. Whether a lookup returns a shared
 * or a new dependency depends on how that provider is scoped. The static newInstance builds the
 * data source directly from dependencies that are already resolved.
 */
package com.callevik.android.features.eventdetails.data.datasource.datasources;

import com.callevik.android.features.eventdetails.data.datasource.api.EventApi;
import com.callevik.android.network.processor.ApiCallProcessor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class StructuredContentDataSourceImpl_Factory implements Factory<StructuredContentDataSourceImpl> {
  private final Provider<EventApi> apiProvider;

  private final Provider<ApiCallProcessor> apiCallProcessorProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public StructuredContentDataSourceImpl_Factory(Provider<EventApi> apiProvider,
      Provider<ApiCallProcessor> apiCallProcessorProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.apiCallProcessorProvider = apiCallProcessorProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public StructuredContentDataSourceImpl get() {
    // The providers are queried in constructor-argument order, and nothing is cached here, so
    // every call constructs a new data source.
    return newInstance(apiProvider.get(), apiCallProcessorProvider.get(), coroutineDispatcherProvider.get());
  }

  public static StructuredContentDataSourceImpl_Factory create(Provider<EventApi> apiProvider,
      Provider<ApiCallProcessor> apiCallProcessorProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new StructuredContentDataSourceImpl_Factory(apiProvider, apiCallProcessorProvider, coroutineDispatcherProvider);
  }

  public static StructuredContentDataSourceImpl newInstance(EventApi api,
      ApiCallProcessor apiCallProcessor, CoroutineDispatcher coroutineDispatcher) {
    return new StructuredContentDataSourceImpl(api, apiCallProcessor, coroutineDispatcher);
  }
}
