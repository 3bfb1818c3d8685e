/*
 * Supplies StructuredContentNetworkDataSource through
 * EventDetailModule.providesStructuredContentDataSource, not through the data source's own
 * constructor. get() resolves an EventApi and an ApiCallProcessor from their providers, in that
 * order. The static helper passes them, with the module, to the module method and then rejects a
 * null result. create() and the constructor store references only, so no provider is read until
 * the first get(), and each later get() reads both again.
 */
package com.callevik.android.features.eventdetail.di;

import com.callevik.android.features.eventdetail.data.datasource.api.EventApi;
import com.callevik.android.features.eventdetail.data.datasource.datasources.StructuredContentNetworkDataSource;
import com.callevik.android.network.processor.ApiCallProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EventDetailModule_ProvidesStructuredContentDataSourceFactory implements Factory<StructuredContentNetworkDataSource> {
  private final EventDetailModule module;

  private final Provider<EventApi> apiProvider;

  private final Provider<ApiCallProcessor> apiCallProcessorProvider;

  public EventDetailModule_ProvidesStructuredContentDataSourceFactory(EventDetailModule module,
      Provider<EventApi> apiProvider, Provider<ApiCallProcessor> apiCallProcessorProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.apiCallProcessorProvider = apiCallProcessorProvider;
  }

  @Override
  public StructuredContentNetworkDataSource get() {
    return providesStructuredContentDataSource(module, apiProvider.get(), apiCallProcessorProvider.get());
  }

  public static EventDetailModule_ProvidesStructuredContentDataSourceFactory create(
      EventDetailModule module, Provider<EventApi> apiProvider,
      Provider<ApiCallProcessor> apiCallProcessorProvider) {
    return new EventDetailModule_ProvidesStructuredContentDataSourceFactory(module, apiProvider, apiCallProcessorProvider);
  }

  public static StructuredContentNetworkDataSource providesStructuredContentDataSource(
      EventDetailModule instance, EventApi api, ApiCallProcessor apiCallProcessor) {
    // The checked result is returned as is, and this factory keeps no reference to it.
    return Preconditions.checkNotNullFromProvides(instance.providesStructuredContentDataSource(api, apiCallProcessor));
  }
}
