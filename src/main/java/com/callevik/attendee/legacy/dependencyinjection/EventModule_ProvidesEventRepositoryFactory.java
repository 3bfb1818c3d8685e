/*
 * Builds an EventRepository from five dependencies through EventModule's providesEventRepository.
 * The factory stores one provider per dependency. Each get resolves all five in order (event
 * service, legacy repository, destination event DAO, event tag DAO, save state DAO) and passes
 * them to the module method. The static providesEventRepository takes already resolved values and
 * a module instance for callers that hold them directly. A null repository from the module makes
 * checkNotNullFromProvides throw.
 */
package com.callevik.attendee.legacy.dependencyinjection;

import com.callevik.android.features.eventdetail.datalegacy.datasource.database.EventTagDao;
import com.callevik.android.features.eventdetail.datalegacy.repository.LegacyEventRepository;
import com.callevik.attendee.legacy.database.DestinationEventDao;
import com.callevik.attendee.legacy.database.SaveStateDao;
import com.callevik.attendee.legacy.event.repository.EventRepository;
import com.callevik.attendee.legacy.network.EventService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class EventModule_ProvidesEventRepositoryFactory implements Provider<EventRepository> {
  // Source of the network EventService, resolved on each get.
  private final Provider<EventService> eventServiceProvider;

  // Despite its name, this provider yields the LegacyEventRepository, which the module receives as
  // destinationEventRepository.
  private final Provider<LegacyEventRepository> destinationEventRepositoryProvider;

  private final Provider<DestinationEventDao> destinationEventDaoProvider;

  private final Provider<EventTagDao> eventTagDaoProvider;

  private final Provider<SaveStateDao> saveStateDaoProvider;

  // Stores the providers without calling them, so nothing is created until get runs.
  public EventModule_ProvidesEventRepositoryFactory(Provider<EventService> eventServiceProvider,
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
    // Arguments are evaluated left to right, so the providers run in this order, and a failure in
    // one stops the ones after it.
    return providesEventRepository(NewInstanceHolder.NEW_INSTANCE, eventServiceProvider.get(), destinationEventRepositoryProvider.get(), destinationEventDaoProvider.get(), eventTagDaoProvider.get(), saveStateDaoProvider.get());
  }

  public static EventModule_ProvidesEventRepositoryFactory create(
      Provider<EventService> eventServiceProvider,
      Provider<LegacyEventRepository> destinationEventRepositoryProvider,
      Provider<DestinationEventDao> destinationEventDaoProvider,
      Provider<EventTagDao> eventTagDaoProvider, Provider<SaveStateDao> saveStateDaoProvider) {
    // Returns a new factory on each call, holding the five given providers in the same order.
    return new EventModule_ProvidesEventRepositoryFactory(eventServiceProvider, destinationEventRepositoryProvider, destinationEventDaoProvider, eventTagDaoProvider, saveStateDaoProvider);
  }

  public static EventRepository providesEventRepository(EventModule instance,
      EventService eventService, LegacyEventRepository destinationEventRepository,
      DestinationEventDao destinationEventDao, EventTagDao eventTagDao,
      SaveStateDao saveStateDao) {
    // The argument order must match the module method's parameter order: service, legacy
    // repository, destination event DAO, tag DAO, save state DAO.
    return Preconditions.checkNotNullFromProvides(instance.providesEventRepository(eventService, destinationEventRepository, destinationEventDao, eventTagDao, saveStateDao));
  }

  @SuppressWarnings("ProvidesMethodOutsideOfModule")
  private static final class NewInstanceHolder {
    private static final EventModule NEW_INSTANCE = new EventModule();
  }
}
