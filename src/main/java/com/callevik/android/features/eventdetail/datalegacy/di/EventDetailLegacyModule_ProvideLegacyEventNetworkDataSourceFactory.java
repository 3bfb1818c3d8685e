/*
 * Builds a LegacyEventNetworkDataSource for Dagger from five dependencies: the legacy destination
 * api, the api call processor, the event tag and listings DAOs, and a coroutine dispatcher. Each
 * dependency sits behind its own provider and is resolved only when get runs, then handed to
 * EventDetailLegacyModule. The static method can also be called directly with ready instances. A
 * null result from the module raises an error rather than reaching callers.
 */
package com.callevik.android.features.eventdetail.datalegacy.di;

import com.callevik.android.features.eventdetail.datalegacy.datasource.api.LegacyDestinationEventApi;
import com.callevik.android.features.eventdetail.datalegacy.datasource.database.EventTagDao;
import com.callevik.android.features.eventdetail.datalegacy.datasource.database.ListingsDestinationEventDao;
import com.callevik.android.features.eventdetail.datalegacy.datasource.datasources.LegacyEventNetworkDataSource;
import com.callevik.android.network.processor.ApiCallProcessor;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class EventDetailLegacyModule_ProvideLegacyEventNetworkDataSourceFactory implements Provider<LegacyEventNetworkDataSource> {
  private final EventDetailLegacyModule module;

  private final Provider<LegacyDestinationEventApi> legacyEventApiProvider;

  private final Provider<ApiCallProcessor> apiCallProcessorProvider;

  private final Provider<EventTagDao> eventTagDaoProvider;

  private final Provider<ListingsDestinationEventDao> listingsDestinationEventDaoProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public EventDetailLegacyModule_ProvideLegacyEventNetworkDataSourceFactory(
      EventDetailLegacyModule module, Provider<LegacyDestinationEventApi> legacyEventApiProvider,
      Provider<ApiCallProcessor> apiCallProcessorProvider, Provider<EventTagDao> eventTagDaoProvider,
      Provider<ListingsDestinationEventDao> listingsDestinationEventDaoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.module = module;
    this.legacyEventApiProvider = legacyEventApiProvider;
    this.apiCallProcessorProvider = apiCallProcessorProvider;
    this.eventTagDaoProvider = eventTagDaoProvider;
    this.listingsDestinationEventDaoProvider = listingsDestinationEventDaoProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public LegacyEventNetworkDataSource get() {
    // Every get asks each provider anew, in parameter order. Whether this yields fresh objects or
    // shared ones depends on how each provider is scoped.
    return provideLegacyEventNetworkDataSource(module, legacyEventApiProvider.get(), apiCallProcessorProvider.get(), eventTagDaoProvider.get(), listingsDestinationEventDaoProvider.get(), ioDispatcherProvider.get());
  }

  public static LegacyEventNetworkDataSource provideLegacyEventNetworkDataSource(
      EventDetailLegacyModule instance, LegacyDestinationEventApi legacyEventApi,
      ApiCallProcessor apiCallProcessor, EventTagDao eventTagDao,
      ListingsDestinationEventDao listingsDestinationEventDao, CoroutineDispatcher ioDispatcher) {
    // The arguments must keep the module method's order: api, processor, tag DAO, listings DAO,
    // dispatcher. If any two were swapped, the wrong dependency would reach the data source.
    return Preconditions.checkNotNullFromProvides(instance.provideLegacyEventNetworkDataSource(legacyEventApi, apiCallProcessor, eventTagDao, listingsDestinationEventDao, ioDispatcher));
  }
}
