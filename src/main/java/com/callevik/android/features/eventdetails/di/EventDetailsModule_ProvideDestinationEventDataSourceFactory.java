/*
 * Provides DestinationEventNetworkDataSource by passing a DestinationEventApi and an
 * ApiCallProcessor into EventDetailsModule.provideDestinationEventDataSource. create() stores the
 * module and both providers. get() resolves the two providers, api then processor, and defers to
 * the static method, which rejects a null result. The returned type is the input that
 * EventDetailsModule_ProvideDestinationEventRepositoryFactory takes.
 */
package com.callevik.android.features.eventdetails.di;

import com.callevik.android.features.eventdetails.data.datasource.api.DestinationEventApi;
import com.callevik.android.features.eventdetails.data.datasource.datasources.DestinationEventNetworkDataSource;
import com.callevik.android.network.processor.ApiCallProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventDetailsModule_ProvideDestinationEventDataSourceFactory implements Factory<DestinationEventNetworkDataSource> {
  private final EventDetailsModule module;

  private final Provider<DestinationEventApi> apiProvider;

  private final Provider<ApiCallProcessor> apiCallProcessorProvider;

  public EventDetailsModule_ProvideDestinationEventDataSourceFactory(EventDetailsModule module,
      Provider<DestinationEventApi> apiProvider,
      Provider<ApiCallProcessor> apiCallProcessorProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.apiCallProcessorProvider = apiCallProcessorProvider;
  }

  @Override
  public DestinationEventNetworkDataSource get() {
    // Both providers are asked each time, so the module method runs once per call.
    return provideDestinationEventDataSource(module, apiProvider.get(), apiCallProcessorProvider.get());
  }

  public static EventDetailsModule_ProvideDestinationEventDataSourceFactory create(
      EventDetailsModule module, Provider<DestinationEventApi> apiProvider,
      Provider<ApiCallProcessor> apiCallProcessorProvider) {
    return new EventDetailsModule_ProvideDestinationEventDataSourceFactory(module, apiProvider, apiCallProcessorProvider);
  }

  public static DestinationEventNetworkDataSource provideDestinationEventDataSource(
      EventDetailsModule instance, DestinationEventApi api, ApiCallProcessor apiCallProcessor) {
    // checkNotNullFromProvides turns a null return into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDestinationEventDataSource(api, apiCallProcessor));
  }
}
