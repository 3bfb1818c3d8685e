/*
 * Provides LegacyEventNetworkDataSource from EventDetailsModule, given a DestinationEventApi, an
 * ApiCallProcessor, an EventTagDao, a ListingsDestinationEventDao and a CoroutineDispatcher.
 * create() keeps the module and the five providers. get() resolves all five on each call and hands
 * them to the static method, which calls the module and rejects a null result. The data source it
 * returns is the input that EventDetailsModule_ProvideLegacyEventRepositoryFactory asks for.
 */
package com.callevik.android.features.eventdetails.di;

import com.callevik.android.features.eventdetails.data.datasource.api.DestinationEventApi;
import com.callevik.android.features.eventdetails.data.datasource.database.EventTagDao;
import com.callevik.android.features.eventdetails.data.datasource.database.ListingsDestinationEventDao;
import com.callevik.android.features.eventdetails.data.datasource.datasources.LegacyEventNetworkDataSource;
import com.callevik.android.network.processor.ApiCallProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class EventDetailsModule_ProvideLegacyEventNetworkDataSourceFactory implements Factory<LegacyEventNetworkDataSource> {
  private final EventDetailsModule module;

  private final Provider<DestinationEventApi> apiProvider;

  private final Provider<ApiCallProcessor> apiCallProcessorProvider;

  private final Provider<EventTagDao> eventTagDaoProvider;

  private final Provider<ListingsDestinationEventDao> destinationEventDaoProvider;

  /**
   * The dispatcher is passed through unchanged, and this factory does not choose which dispatcher
   * is bound.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public EventDetailsModule_ProvideLegacyEventNetworkDataSourceFactory(EventDetailsModule module,
      Provider<DestinationEventApi> apiProvider,
      Provider<ApiCallProcessor> apiCallProcessorProvider,
      Provider<EventTagDao> eventTagDaoProvider,
      Provider<ListingsDestinationEventDao> destinationEventDaoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.apiCallProcessorProvider = apiCallProcessorProvider;
    this.eventTagDaoProvider = eventTagDaoProvider;
    this.destinationEventDaoProvider = destinationEventDaoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LegacyEventNetworkDataSource get() {
    // All five providers are asked in the module method's parameter order: api, processor, tag
    // DAO, destination DAO, dispatcher. This differs from the constructor call in
    // LegacyEventNetworkDataSource_Factory, which takes the destination DAO before the tag DAO.
    return provideLegacyEventNetworkDataSource(module, apiProvider.get(), apiCallProcessorProvider.get(), eventTagDaoProvider.get(), destinationEventDaoProvider.get(), dispatcherProvider.get());
  }

  public static EventDetailsModule_ProvideLegacyEventNetworkDataSourceFactory create(
      EventDetailsModule module, Provider<DestinationEventApi> apiProvider,
      Provider<ApiCallProcessor> apiCallProcessorProvider,
      Provider<EventTagDao> eventTagDaoProvider,
      Provider<ListingsDestinationEventDao> destinationEventDaoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new EventDetailsModule_ProvideLegacyEventNetworkDataSourceFactory(module, apiProvider, apiCallProcessorProvider, eventTagDaoProvider, destinationEventDaoProvider, dispatcherProvider);
  }

  public static LegacyEventNetworkDataSource provideLegacyEventNetworkDataSource(
      EventDetailsModule instance, DestinationEventApi api, ApiCallProcessor apiCallProcessor,
      EventTagDao eventTagDao, ListingsDestinationEventDao destinationEventDao,
      CoroutineDispatcher dispatcher) {
    // NullPointerException is thrown here if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLegacyEventNetworkDataSource(api, apiCallProcessor, eventTagDao, destinationEventDao, dispatcher));
  }
}
