/*
 * Builds LegacyEventNetworkDataSource instances for the dependency graph by calling its
 * constructor with five dependencies taken from providers. These are the destination event API,
 * the API call processor, the listings destination event DAO, the event tag DAO and a coroutine
 * dispatcher. get() resolves them and delegates to newInstance, and create builds the factory from
 * the same providers.
 */
package com.callevik.android.features.eventdetail.data.datasource.datasources;

import com.callevik.android.features.eventdetail.data.datasource.api.LegacyDestinationEventApi;
import com.callevik.android.features.eventdetail.data.datasource.database.EventTagDao;
import com.callevik.android.features.eventdetail.data.datasource.database.ListingsDestinationEventDao;
import com.callevik.android.network.processor.ApiCallProcessor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LegacyEventNetworkDataSource_Factory implements Factory<LegacyEventNetworkDataSource> {
  private final Provider<LegacyDestinationEventApi> apiProvider;

  private final Provider<ApiCallProcessor> apiCallProcessorProvider;

  private final Provider<ListingsDestinationEventDao> destinationEventDaoProvider;

  private final Provider<EventTagDao> eventTagDaoProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public LegacyEventNetworkDataSource_Factory(Provider<LegacyDestinationEventApi> apiProvider,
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
    // Every call resolves all five providers and constructs a new data source; nothing is cached
    // here.
    return newInstance(apiProvider.get(), apiCallProcessorProvider.get(), destinationEventDaoProvider.get(), eventTagDaoProvider.get(), dispatcherProvider.get());
  }

  public static LegacyEventNetworkDataSource_Factory create(
      Provider<LegacyDestinationEventApi> apiProvider,
      Provider<ApiCallProcessor> apiCallProcessorProvider,
      Provider<ListingsDestinationEventDao> destinationEventDaoProvider,
      Provider<EventTagDao> eventTagDaoProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LegacyEventNetworkDataSource_Factory(apiProvider, apiCallProcessorProvider, destinationEventDaoProvider, eventTagDaoProvider, dispatcherProvider);
  }

  /**
   * The argument order must match the LegacyEventNetworkDataSource constructor: API, processor,
   * destination event DAO, event tag DAO, then dispatcher. The module-based factory for the same
   * type takes the event tag DAO before the destination event DAO instead.
   */
  public static LegacyEventNetworkDataSource newInstance(LegacyDestinationEventApi api,
      ApiCallProcessor apiCallProcessor,
      ListingsDestinationEventDao destinationEventDao, EventTagDao eventTagDao,
      CoroutineDispatcher dispatcher) {
    return new LegacyEventNetworkDataSource(api, apiCallProcessor, destinationEventDao, eventTagDao, dispatcher);
  }
}
