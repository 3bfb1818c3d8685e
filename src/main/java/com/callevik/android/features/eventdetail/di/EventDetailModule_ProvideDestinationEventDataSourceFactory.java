/*
 * Supplies DestinationEventNetworkDataSource through
 * EventDetailModule.provideDestinationEventDataSource rather than through the data source's
 * constructor. On each get() it resolves a DestinationEventApi and an ApiCallProcessor from their
 * providers, in that order. It passes both, with the module, to the static helper, which calls the
 * module method and rejects a null result. create() and the constructor only store the module and
 * the providers, so no dependency is touched before the first get().
 */
package com.callevik.android.features.eventdetail.di;

import com.callevik.android.features.eventdetail.data.datasource.api.DestinationEventApi;
import com.callevik.android.features.eventdetail.data.datasource.datasources.DestinationEventNetworkDataSource;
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
public final class EventDetailModule_ProvideDestinationEventDataSourceFactory implements Factory<DestinationEventNetworkDataSource> {
  private final EventDetailModule module;

  private final Provider<DestinationEventApi> apiProvider;

  private final Provider<ApiCallProcessor> apiCallProcessorProvider;

  public EventDetailModule_ProvideDestinationEventDataSourceFactory(EventDetailModule module,
      Provider<DestinationEventApi> apiProvider,
      Provider<ApiCallProcessor> apiCallProcessorProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.apiCallProcessorProvider = apiCallProcessorProvider;
  }

  @Override
  public DestinationEventNetworkDataSource get() {
    return provideDestinationEventDataSource(module, apiProvider.get(), apiCallProcessorProvider.get());
  }

  public static EventDetailModule_ProvideDestinationEventDataSourceFactory create(
      EventDetailModule module, Provider<DestinationEventApi> apiProvider,
      Provider<ApiCallProcessor> apiCallProcessorProvider) {
    return new EventDetailModule_ProvideDestinationEventDataSourceFactory(module, apiProvider, apiCallProcessorProvider);
  }

  public static DestinationEventNetworkDataSource provideDestinationEventDataSource(
      EventDetailModule instance, DestinationEventApi api, ApiCallProcessor apiCallProcessor) {
    // Whatever the module returns is passed on unchanged once it is known to be non-null. No
    // instance is kept between calls.
    return Preconditions.checkNotNullFromProvides(instance.provideDestinationEventDataSource(api, apiCallProcessor));
  }
}
