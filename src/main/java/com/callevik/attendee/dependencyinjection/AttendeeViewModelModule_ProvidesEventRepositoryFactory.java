/*
 * Supplies EventRepository by calling AttendeeViewModelModule.providesEventRepository with four
 * dependencies. get reads them from their providers in a fixed order: the event service, the
 * destination-event DAO, the event-tag DAO and the save-state DAO. It then passes them in that
 * same order to the static providesEventRepository. The static method wraps the module's result in
 * Preconditions.checkNotNullFromProvides, so a null repository fails here with an exception. The
 * constructor, create and the static method all take their parameters in the same order as the
 * module method. Changing the order in one place means changing it in all of them.
 */
package com.callevik.attendee.dependencyinjection;

import com.callevik.attendee.database.DestinationEventDao;
import com.callevik.attendee.database.EventTagDao;
import com.callevik.attendee.database.SaveStateDao;
import com.callevik.attendee.event.repository.EventRepository;
import com.callevik.attendee.network.EventService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AttendeeViewModelModule_ProvidesEventRepositoryFactory implements Factory<EventRepository> {
    private final AttendeeViewModelModule module;

    private final Provider<EventService> eventServiceProvider;

    private final Provider<DestinationEventDao> destinationEventDaoProvider;

    private final Provider<EventTagDao> eventTagDaoProvider;

    private final Provider<SaveStateDao> saveStateDaoProvider;

    public AttendeeViewModelModule_ProvidesEventRepositoryFactory(
            AttendeeViewModelModule module, Provider<EventService> eventServiceProvider,
            Provider<DestinationEventDao> destinationEventDaoProvider,
            Provider<EventTagDao> eventTagDaoProvider, Provider<SaveStateDao> saveStateDaoProvider) {
        this.module = module;
        this.eventServiceProvider = eventServiceProvider;
        this.destinationEventDaoProvider = destinationEventDaoProvider;
        this.eventTagDaoProvider = eventTagDaoProvider;
        this.saveStateDaoProvider = saveStateDaoProvider;
    }

    @Override
    public EventRepository get() {
        // All four providers are asked again on every call; whether the DAOs or service are shared
        // across calls depends on their own bindings.
        return providesEventRepository(module, eventServiceProvider.get(), destinationEventDaoProvider.get(), eventTagDaoProvider.get(), saveStateDaoProvider.get());
    }

    /**
     * create only stores the module and the four providers; nothing is resolved until get.
     */
    public static AttendeeViewModelModule_ProvidesEventRepositoryFactory create(
            AttendeeViewModelModule module, Provider<EventService> eventServiceProvider,
            Provider<DestinationEventDao> destinationEventDaoProvider,
            Provider<EventTagDao> eventTagDaoProvider, Provider<SaveStateDao> saveStateDaoProvider) {
        return new AttendeeViewModelModule_ProvidesEventRepositoryFactory(module, eventServiceProvider, destinationEventDaoProvider, eventTagDaoProvider, saveStateDaoProvider);
    }

    /**
     * Static so that callers already holding all four dependencies can build the repository
     * without providers, while keeping the null check.
     */
    public static EventRepository providesEventRepository(AttendeeViewModelModule instance,
            EventService eventService, DestinationEventDao destinationEventDao,
            EventTagDao eventTagDao, SaveStateDao saveStateDao) {
        return Preconditions.checkNotNullFromProvides(instance.providesEventRepository(eventService, destinationEventDao, eventTagDao, saveStateDao));
    }
}
