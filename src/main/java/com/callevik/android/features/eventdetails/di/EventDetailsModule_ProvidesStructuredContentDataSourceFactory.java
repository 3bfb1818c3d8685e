/*
 * Builds a StructuredContentNetworkDataSource from an EventApi and an ApiCallProcessor through
 * EventDetailsModule.providesStructuredContentDataSource. get() reads both providers, API first,
 * and passes them to the static helper, which also rejects a null result. create() only wraps the
 * constructor. The data source it returns is the type that
 * EventDetailsModule_ProvideStructuredContentRepositoryFactory asks its provider for.
 */
package com.callevik.android.features.eventdetails.di;

import com.callevik.android.features.eventdetails.data.datasource.api.EventApi;
import com.callevik.android.features.eventdetails.data.datasource.datasources.StructuredContentNetworkDataSource;
import com.callevik.android.network.processor.ApiCallProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventDetailsModule_ProvidesStructuredContentDataSourceFactory implements Factory<StructuredContentNetworkDataSource> {
  private final EventDetailsModule module;

  private final Provider<EventApi> apiProvider;

  private final Provider<ApiCallProcessor> apiCallProcessorProvider;

  public EventDetailsModule_ProvidesStructuredContentDataSourceFactory(EventDetailsModule module,
      Provider<EventApi> apiProvider, Provider<ApiCallProcessor> apiCallProcessorProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.apiCallProcessorProvider = apiCallProcessorProvider;
  }

  @Override
  public StructuredContentNetworkDataSource get() {
    // Both providers are queried on every call, so whether the API and processor are shared
    // depends on how those providers are bound.
    return providesStructuredContentDataSource(module, apiProvider.get(), apiCallProcessorProvider.get());
  }

  public static EventDetailsModule_ProvidesStructuredContentDataSourceFactory create(
      EventDetailsModule module, Provider<EventApi> apiProvider,
      Provider<ApiCallProcessor> apiCallProcessorProvider) {
    return new EventDetailsModule_ProvidesStructuredContentDataSourceFactory(module, apiProvider, apiCallProcessorProvider);
  }

  public static StructuredContentNetworkDataSource providesStructuredContentDataSource(
      EventDetailsModule instance, EventApi api, ApiCallProcessor apiCallProcessor) {
    // Throws if the module returns null, so callers never receive a null data source.
    return Preconditions.checkNotNullFromProvides(instance.providesStructuredContentDataSource(api, apiCallProcessor));
  }
}
