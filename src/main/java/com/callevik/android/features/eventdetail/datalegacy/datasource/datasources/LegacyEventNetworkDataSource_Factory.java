package com.callevik.android.features.eventdetail.datalegacy.datasource.datasources;

import com.callevik.android.features.eventdetail.datalegacy.datasource.api.LegacyDestinationEventApi;
import com.callevik.android.features.eventdetail.datalegacy.datasource.database.EventTagDao;
import com.callevik.android.features.eventdetail.datalegacy.datasource.database.ListingsDestinationEventDao;
import com.callevik.android.network.processor.ApiCallProcessor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds a LegacyEventNetworkDataSource from five providers; each get() call asks every provider
 * again, so scoping is decided by the providers, not here.
 */
public final class LegacyEventNetworkDataSource_Factory implements Factory<LegacyEventNetworkDataSource> {
  private final Provider<LegacyDestinationEventApi> apiProvider;

  private final Provider<ApiCallProcessor> apiCallProcessorProvider;

  private final Provider<ListingsDestinationEventDao> destinationEventDaoProvider;

  private final Provider<EventTagDao> eventTagDaoProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public LegacyEventNetworkDataSource_Factory(Provider<LegacyDestinationEventApi> apiProvider,
      Provider<ApiCallProcessor> apiCallProcessorProvider,
      Provider<ListingsDestinationEventDao> destinationEventDaoProvider,
      Provider<EventTagDao> eventTagDaoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.apiCallProcessorProvider = apiCallProcessorProvider;
    this.destinationEventDaoProvider = destinationEventDaoProvider;
    this.eventTagDaoProvider = eventTagDaoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LegacyEventNetworkDataSource get() {
    // Arguments must stay in the constructor's order: api, call processor, destination DAO, tag
    // DAO, dispatcher. The two DAO slots have different types, so a swap fails to compile, but a
    // reorder in the constructor must be mirrored here.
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
   * Direct constructor call with already-resolved dependencies, used by get() and usable where no
   * providers exist.
   */
  public static LegacyEventNetworkDataSource newInstance(LegacyDestinationEventApi api,
      ApiCallProcessor apiCallProcessor, ListingsDestinationEventDao destinationEventDao,
      EventTagDao eventTagDao, CoroutineDispatcher dispatcher) {
    return new LegacyEventNetworkDataSource(api, apiCallProcessor, destinationEventDao, eventTagDao, dispatcher);
  }
}
