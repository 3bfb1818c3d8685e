/*
 * Dagger module that turns the network services and DAOs into repositories, one provider per
 * repository. The organizer repositories take only their service, while the collection and event
 * repositories also take DAOs. Every input must be resolvable from other bindings, such as the
 * services provided by AttendeeAPIServicesModule. No provider is scoped, so each request builds a
 * new repository.
 */
package com.callevik.attendee.dependencyinjection

import com.callevik.attendee.collection.repository.CollectionRepository
import com.callevik.attendee.database.CollectionDao
import com.callevik.attendee.database.DestinationEventDao
import com.callevik.attendee.database.EventTagDao
import com.callevik.attendee.database.SaveStateDao
import com.callevik.attendee.event.repository.EventRepository
import com.callevik.attendee.network.CollectionService
import com.callevik.attendee.network.EventService
import com.callevik.attendee.network.OrganizerService
import com.callevik.attendee.network.utils.OrganizerCollectionService
import com.callevik.attendee.organizer.repository.OrganizerCollectionsRepository
import com.callevik.attendee.organizer.repository.OrganizerRepository
import dagger.Module
import dagger.Provides

@Module
class AttendeeViewModelModule {

    @Provides
    fun providesOrganizerRepository(organizerService: OrganizerService): OrganizerRepository {
        return OrganizerRepository(organizerService)
    }

    @Provides
    fun providesOrganizerCollectionRepository(organizerCollectionService: OrganizerCollectionService): OrganizerCollectionsRepository {
        return OrganizerCollectionsRepository(organizerCollectionService)
    }

    @Provides
    fun providesCollectionRepository(
        collectionService: CollectionService,
        collectionDao: CollectionDao
    ): CollectionRepository {
        // Argument order differs from the parameter order: the DAO goes first, then the service.
        return CollectionRepository(collectionDao, collectionService)
    }

    @Provides
    fun providesEventRepository(
        eventService: EventService,
        destinationEventDao: DestinationEventDao,
        eventTagDao: EventTagDao,
        saveStateDao: SaveStateDao
    ): EventRepository {
        // The service goes first, followed by the destination event, tag and save state DAOs in
        // that order.
        return EventRepository(eventService, destinationEventDao, eventTagDao, saveStateDao)
    }

}
