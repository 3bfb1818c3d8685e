/*
 * Builds EventRepository objects for Dagger from six providers, one for each constructor argument.
 * The constructor or the static create method only stores the providers. Nothing is resolved until
 * get() runs. Each get() call then asks every provider for a value and hands the six results to
 * newInstance, which calls the EventRepository constructor directly. newInstance can also be used
 * on its own when the dependencies are already in hand.
 */
package com.callevik.attendee.event.repository;

import com.callevik.android.features.eventdetails.data.datasource.database.EventTagDao;
import com.callevik.android.features.eventdetails.data.repository.DestinationEventRepository;
import com.callevik.attendee.database.DestinationEventDao;
import com.callevik.attendee.database.EventsViewedDao;
import com.callevik.attendee.database.SaveStateDao;
import com.callevik.attendee.network.EventService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventRepository_Factory implements Factory<EventRepository> {
  /**
   * Each provider field is final and set once in the constructor. Whether a provider returns a
   * shared object or a new one is up to that provider, not to this factory.
   */
  private final Provider<EventService> eventServiceProvider;

  private final Provider<DestinationEventRepository> destinationEventRepositoryProvider;

  private final Provider<DestinationEventDao> destinationEventDaoProvider;

  private final Provider<EventTagDao> eventTagDaoProvider;

  private final Provider<SaveStateDao> saveStateDaoProvider;

  private final Provider<EventsViewedDao> eventsViewedDaoProvider;

  public EventRepository_Factory(Provider<EventService> eventServiceProvider,
      Provider<DestinationEventRepository> destinationEventRepositoryProvider,
      Provider<DestinationEventDao> destinationEventDaoProvider,
      Provider<EventTagDao> eventTagDaoProvider, Provider<SaveStateDao> saveStateDaoProvider,
      Provider<EventsViewedDao> eventsViewedDaoProvider) {
    this.eventServiceProvider = eventServiceProvider;
    this.destinationEventRepositoryProvider = destinationEventRepositoryProvider;
    this.destinationEventDaoProvider = destinationEventDaoProvider;
    this.eventTagDaoProvider = eventTagDaoProvider;
    this.saveStateDaoProvider = saveStateDaoProvider;
    this.eventsViewedDaoProvider = eventsViewedDaoProvider;
  }

  @Override
  public EventRepository get() {
    // Every provider is queried once per call, in constructor parameter order, and a new
    // EventRepository is returned each time. If any provider throws, construction stops before the
    // repository is created. This factory does no null check on provider results.
    return newInstance(eventServiceProvider.get(), destinationEventRepositoryProvider.get(), destinationEventDaoProvider.get(), eventTagDaoProvider.get(), saveStateDaoProvider.get(), eventsViewedDaoProvider.get());
  }

  public static EventRepository_Factory create(Provider<EventService> eventServiceProvider,
      Provider<DestinationEventRepository> destinationEventRepositoryProvider,
      Provider<DestinationEventDao> destinationEventDaoProvider,
      Provider<EventTagDao> eventTagDaoProvider, Provider<SaveStateDao> saveStateDaoProvider,
      Provider<EventsViewedDao> eventsViewedDaoProvider) {
    // Does no argument checks. A null provider passed here surfaces only later, as a
    // NullPointerException when get() dereferences it.
    return new EventRepository_Factory(eventServiceProvider, destinationEventRepositoryProvider, destinationEventDaoProvider, eventTagDaoProvider, saveStateDaoProvider, eventsViewedDaoProvider);
  }

  public static EventRepository newInstance(EventService eventService,
      DestinationEventRepository destinationEventRepository,
      DestinationEventDao destinationEventDao, EventTagDao eventTagDao, SaveStateDao saveStateDao,
      EventsViewedDao eventsViewedDao) {
    // Arguments are forwarded in the same order the constructor declares them.
    return new EventRepository(eventService, destinationEventRepository, destinationEventDao, eventTagDao, saveStateDao, eventsViewedDao);
  }
}
