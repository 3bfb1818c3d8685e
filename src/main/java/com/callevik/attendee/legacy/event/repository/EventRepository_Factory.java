/*
 * Builds EventRepository objects for Dagger from five dependencies: an EventService, a
 * LegacyEventRepository, and the DestinationEventDao, EventTagDao and SaveStateDao. Each provider
 * is resolved only when get runs, in the same order as the EventRepository constructor parameters.
 * newInstance then passes the values straight to that constructor. Nothing is cached, so every get
 * produces a separate repository.
 */
package com.callevik.attendee.legacy.event.repository;

import com.callevik.android.features.eventdetail.datalegacy.datasource.database.EventTagDao;
import com.callevik.android.features.eventdetail.datalegacy.repository.LegacyEventRepository;
import com.callevik.attendee.legacy.database.DestinationEventDao;
import com.callevik.attendee.legacy.database.SaveStateDao;
import com.callevik.attendee.legacy.network.EventService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventRepository_Factory implements Factory<EventRepository> {
  private final Provider<EventService> eventServiceProvider;

  private final Provider<LegacyEventRepository> destinationEventRepositoryProvider;

  private final Provider<DestinationEventDao> destinationEventDaoProvider;

  private final Provider<EventTagDao> eventTagDaoProvider;

  private final Provider<SaveStateDao> saveStateDaoProvider;

  public EventRepository_Factory(Provider<EventService> eventServiceProvider,
      Provider<LegacyEventRepository> destinationEventRepositoryProvider,
      Provider<DestinationEventDao> destinationEventDaoProvider,
      Provider<EventTagDao> eventTagDaoProvider, Provider<SaveStateDao> saveStateDaoProvider) {
    this.eventServiceProvider = eventServiceProvider;
    this.destinationEventRepositoryProvider = destinationEventRepositoryProvider;
    this.destinationEventDaoProvider = destinationEventDaoProvider;
    this.eventTagDaoProvider = eventTagDaoProvider;
    this.saveStateDaoProvider = saveStateDaoProvider;
  }

  @Override
  public EventRepository get() {
    // All five providers are resolved before construction starts, so if any of them throws, no
    // repository is built.
    return newInstance(eventServiceProvider.get(), destinationEventRepositoryProvider.get(), destinationEventDaoProvider.get(), eventTagDaoProvider.get(), saveStateDaoProvider.get());
  }

  /**
   * Equivalent to calling the public constructor, and offered as a static way to build the factory
   * from providers.
   */
  public static EventRepository_Factory create(Provider<EventService> eventServiceProvider,
      Provider<LegacyEventRepository> destinationEventRepositoryProvider,
      Provider<DestinationEventDao> destinationEventDaoProvider,
      Provider<EventTagDao> eventTagDaoProvider, Provider<SaveStateDao> saveStateDaoProvider) {
    return new EventRepository_Factory(eventServiceProvider, destinationEventRepositoryProvider, destinationEventDaoProvider, eventTagDaoProvider, saveStateDaoProvider);
  }

  /**
   * Skips providers entirely, for callers that already hold every dependency.
   */
  public static EventRepository newInstance(EventService eventService,
      LegacyEventRepository destinationEventRepository,
      DestinationEventDao destinationEventDao, EventTagDao eventTagDao, SaveStateDao saveStateDao) {
    return new EventRepository(eventService, destinationEventRepository, destinationEventDao, eventTagDao, saveStateDao);
  }
}
