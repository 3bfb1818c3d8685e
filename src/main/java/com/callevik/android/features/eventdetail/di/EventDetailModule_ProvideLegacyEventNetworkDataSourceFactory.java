/*
 * Provides a LegacyEventNetworkDataSource through
 * EventDetailModule.provideLegacyEventNetworkDataSource instead of calling the constructor, so the
 * module method decides what instance is returned. On each get() it resolves five dependencies
 * from their providers and passes them to that method in this order: API, API call processor,
 * event tag DAO, listings destination event DAO, dispatcher. The static create and
 * provideLegacyEventNetworkDataSource methods build the factory or call the module method without
 * one.
 */
package com.callevik.android.features.eventdetail.di;

import com.callevik.android.features.eventdetail.data.datasource.api.LegacyDestinationEventApi;
import com.callevik.android.features.eventdetail.data.datasource.database.EventTagDao;
import com.callevik.android.features.eventdetail.data.datasource.database.ListingsDestinationEventDao;
import com.callevik.android.features.eventdetail.data.datasource.datasources.LegacyEventNetworkDataSource;
import com.callevik.android.network.processor.ApiCallProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class EventDetailModule_ProvideLegacyEventNetworkDataSourceFactory implements Factory<LegacyEventNetworkDataSource> {
  private final EventDetailModule module;

  private final Provider<LegacyDestinationEventApi> apiProvider;

  private final Provider<ApiCallProcessor> apiCallProcessorProvider;

  /**
   * In this class the event tag DAO comes before the destination event DAO in the constructor, in
   * create and in the module call, which is the reverse of LegacyEventNetworkDataSource_Factory.
   * The two are different types, so a swapped call would not compile, but every positional
   * argument list here must keep this order.
   */
  private final Provider<EventTagDao> eventTagDaoProvider;

  private final Provider<ListingsDestinationEventDao> destinationEventDaoProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public EventDetailModule_ProvideLegacyEventNetworkDataSourceFactory(EventDetailModule module,
      Provider<LegacyDestinationEventApi> apiProvider,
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
    // All providers are resolved afresh on each call, so whether the returned instance is reused
    // depends on scoping applied outside this factory.
    return provideLegacyEventNetworkDataSource(module, apiProvider.get(), apiCallProcessorProvider.get(), eventTagDaoProvider.get(), destinationEventDaoProvider.get(), dispatcherProvider.get());
  }

  public static EventDetailModule_ProvideLegacyEventNetworkDataSourceFactory create(
      EventDetailModule module, Provider<LegacyDestinationEventApi> apiProvider,
      Provider<ApiCallProcessor> apiCallProcessorProvider, Provider<EventTagDao> eventTagDaoProvider,
      Provider<ListingsDestinationEventDao> destinationEventDaoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new EventDetailModule_ProvideLegacyEventNetworkDataSourceFactory(module, apiProvider, apiCallProcessorProvider, eventTagDaoProvider, destinationEventDaoProvider, dispatcherProvider);
  }

  public static LegacyEventNetworkDataSource provideLegacyEventNetworkDataSource(
      EventDetailModule instance, LegacyDestinationEventApi api,
      ApiCallProcessor apiCallProcessor, EventTagDao eventTagDao,
      ListingsDestinationEventDao destinationEventDao, CoroutineDispatcher dispatcher) {
    // A null from the module method raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideLegacyEventNetworkDataSource(api, apiCallProcessor, eventTagDao, destinationEventDao, dispatcher));
  }
}
