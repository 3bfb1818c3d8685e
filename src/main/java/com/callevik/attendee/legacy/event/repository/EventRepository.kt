/*
 * Fetches a single destination event for suspending callers. It delegates to the legacy event
 * repository and passes the result through an API-object check keyed by the same event id. Callers
 * receive an Either holding a NetworkFailure or the DestinationEvent.
 */
package com.callevik.attendee.legacy.event.repository

import com.callevik.android.features.eventdetail.datalegacy.datasource.database.EventTagDao
import com.callevik.android.features.eventdetail.datalegacy.repository.LegacyEventRepository
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.attendee.legacy.database.DestinationEventDao
import com.callevik.attendee.legacy.database.SaveStateDao
import com.callevik.attendee.legacy.network.EventService
import com.callevik.attendee.legacy.network.utils.validateApiObject
import com.callevik.legacy.models.destination.DestinationEvent
import javax.inject.Inject

class EventRepository @Inject constructor(
    private val eventService: EventService,
    private val destinationEventRepository: LegacyEventRepository,
    private val destinationEventDao: DestinationEventDao,
    private val eventTagDao: EventTagDao,
    private val saveStateDao: SaveStateDao,
) {
    /**
     * The requested eventId goes both to the lookup and to validateApiObject, so the check runs
     * against the id that was asked for.
     */
    suspend fun getEventSuspending(eventId: String): Either<NetworkFailure, DestinationEvent> {
        return destinationEventRepository.getEvent(eventId).validateApiObject(eventId)
    }
}
