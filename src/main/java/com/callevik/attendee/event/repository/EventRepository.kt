/*
 * Reads events through a remote-backed repository and pairs them with local DAO storage for tags,
 * saved state and a short history of viewed events. getDestinationEvent fetches by the DTO's
 * destinationId, stores the event's tags, then merges the fetched event with the DTO through
 * destinationEventDao. mapToEventTags converts tag DTOs for storage, and getEventTags converts
 * stored rows back. cacheEventView and placeEventViewInDatabase together keep one row per viewed
 * event and hold the history to ten rows.
 */
package com.callevik.attendee.event.repository

import com.callevik.android.features.eventdetails.data.datasource.database.EventTagDao
import com.callevik.android.features.eventdetails.data.repository.DestinationEventRepository
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.also
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.attendee.database.DestinationEventDao
import com.callevik.attendee.database.EventsViewedDao
import com.callevik.attendee.database.SaveStateDao
import com.callevik.attendee.network.EventService
import com.callevik.attendee.network.utils.validateApiObject
import com.callevik.common.utilities.nullIfNullOrEmpty
import com.callevik.models.destination.DestinationEvent
import com.callevik.models.destination.EventDTO
import com.callevik.models.event.EventsViewedEntity
import com.callevik.models.eventTag.EventTag
import com.callevik.models.eventTag.EventTagDTO
import javax.inject.Inject

class EventRepository @Inject constructor(
    val eventService: EventService,
    val destinationEventRepository: DestinationEventRepository,
    val destinationEventDao: DestinationEventDao,
    val eventTagDao: EventTagDao,
    val saveStateDao: SaveStateDao,
    val eventsViewedDao: EventsViewedDao
) {
    /**
     * @param eventId unique identifier of the event
     * @return either a failure state or the event if it exists
     */
    suspend fun getEventSuspending(eventId: String): Either<NetworkFailure, DestinationEvent> {
        return destinationEventRepository.getEvent(eventId).validateApiObject(eventId)
    }

    /**
     * The lookup uses eventDTO.destinationId, not an event id, and the merge result becomes the
     * success value.
     */
    suspend fun getDestinationEvent(eventDTO: EventDTO): Either<NetworkFailure, DestinationEvent> {
        return destinationEventRepository
            .getEvent(eventDTO.destinationId)
            .also {
                // Tags are written before the merge; the list passed may be null when no tag has a
                // prefix.
                eventTagDao.insertTags(it.destinationId, mapToEventTags(it.tags))
            }
            .map { destinationEvent ->
                return@map destinationEventDao.merge(
                    destinationEvent = destinationEvent,
                    eventDTO = eventDTO
                )
            }
    }

    /**
     * Returns null for null or empty input and also when every DTO lacks a prefix, for example
     * [prefix=null, prefix="x"] yields one EventTag with prefix "x" and [prefix=null] yields null.
     */
    fun mapToEventTags(eventTagDTOs: List<EventTagDTO>?): List<EventTag>? {
        return eventTagDTOs
            .nullIfNullOrEmpty()
            ?.filter { it.prefix != null }
            .nullIfNullOrEmpty()
            ?.map {
                EventTag(
                    displayName = it.displayName,
                    localizedDisplayName = it.localizedDisplayName,
                    tag = it.tag,
                    prefix = it.prefix!!
                )
            }
    }

    fun isEventSaved(eventId: String): Boolean {
        return saveStateDao.isSaved(eventId)
    }

    fun getEventTags(eventId: String): List<EventTag> {
        return eventTagDao
            .getEventTags(eventId)
            .map {
                EventTag(
                    displayName = it.displayName,
                    localizedDisplayName = it.localizedDisplayName,
                    tag = it.tag,
                    prefix = it.prefix
                )
            }
    }

    fun cacheEventView(eventId: String) {
        // Drop the oldest entry once the cache holds 10 viewed events
        if (eventsViewedDao.getCount() >= 10) {
            // Evicting before the insert keeps the table at ten rows or fewer when it starts at
            // ten, since placement adds at most one net row.
            eventsViewedDao.delete(eventsViewedDao.getOldestEntry())
            placeEventViewInDatabase(eventId)
        } else {
            placeEventViewInDatabase(eventId)
        }
    }

    private fun placeEventViewInDatabase(eventId: String) {
        // A repeat view deletes its existing row and inserts a fresh one, so each event id has a
        // single row.
        if (!eventsViewedDao.hasViewedEvent(eventId)) {
            eventsViewedDao.insert(
                EventsViewedEntity(
                    eventId = eventId
                )
            )
        } else {
            eventsViewedDao.delete(eventsViewedDao.getEventById(eventId))
            eventsViewedDao.insert(
                EventsViewedEntity(
                    eventId = eventId
                )
            )
        }
    }
}
