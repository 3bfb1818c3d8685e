/*
 * Builds LegacyEventNetworkDataSource objects for Dagger from five providers: a
 * DestinationEventApi, an ApiCallProcessor, a ListingsDestinationEventDao, an EventTagDao and a
 * CoroutineDispatcher. create() only wraps the providers. Each get() asks every provider again and
 * passes the results to the constructor, so each call yields a new data source. Whether the
 * dependencies themselves are shared depends on how those providers are bound. newInstance() does
 * the same construction without providers, for callers that already hold the values.
 */
package com.callevik.android.features.eventdetails.data.datasource.datasources;

import com.callevik.android.features.eventdetails.data.datasource.api.DestinationEventApi;
import com.callevik.android.features.eventdetails.data.datasource.database.EventTagDao;
import com.callevik.android.features.eventdetails.data.datasource.database.ListingsDestinationEventDao;
import com.callevik.android.network.processor.ApiCallProcessor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LegacyEventNetworkDataSource_Factory implements Factory<LegacyEventNetworkDataSource> {
  /**
   * Providers are only stored here, and none is asked for a value until get() runs, so building
   * the factory builds no dependency.
   */
  private final Provider<DestinationEventApi> apiProvider;

  private final Provider<ApiCallProcessor> apiCallProcessorProvider;

  private final Provider<ListingsDestinationEventDao> destinationEventDaoProvider;

  private final Provider<EventTagDao> eventTagDaoProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public LegacyEventNetworkDataSource_Factory(Provider<DestinationEventApi> apiProvider,
      Provider<ApiCallProcessor> apiCallProcessorProvider,
      Provider<ListingsDestinationEventDao> destinationEventDaoProvider,
      Provider<EventTagDao> eventTagDaoProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.apiCallProcessorProvider = apiCallProcessorProvider;
    this.destinationEventDaoProvider = destinationEventDaoProvider;
    this.eventTagDaoProvider = eventTagDaoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LegacyEventNetworkDataSource get() {
    // Each call constructs a fresh data source. The arguments follow the constructor's parameter
    // order: api, processor, destination DAO, tag DAO, dispatcher.
    return newInstance(apiProvider.get(), apiCallProcessorProvider.get(), destinationEventDaoProvider.get(), eventTagDaoProvider.get(), dispatcherProvider.get());
  }

  public static LegacyEventNetworkDataSource_Factory create(
      Provider<DestinationEventApi> apiProvider,
      Provider<ApiCallProcessor> apiCallProcessorProvider,
      Provider<ListingsDestinationEventDao> destinationEventDaoProvider,
      Provider<EventTagDao> eventTagDaoProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LegacyEventNetworkDataSource_Factory(apiProvider, apiCallProcessorProvider, destinationEventDaoProvider, eventTagDaoProvider, dispatcherProvider);
  }

  public static LegacyEventNetworkDataSource newInstance(DestinationEventApi api,
      ApiCallProcessor apiCallProcessor, ListingsDestinationEventDao destinationEventDao,
      EventTagDao eventTagDao, CoroutineDispatcher dispatcher) {
    // A direct constructor call, so nothing here checks the arguments for null.
    return new LegacyEventNetworkDataSource(api, apiCallProcessor, destinationEventDao, eventTagDao, dispatcher);
  }
}
