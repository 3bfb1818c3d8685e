package com.callevik.attendee.legacy.favorites.repository

import androidx.lifecycle.LiveData
import com.callevik.attendee.legacy.database.DestinationEventDao
import com.callevik.attendee.legacy.database.DestinationTagDao
import com.callevik.attendee.legacy.network.EventService
import com.callevik.legacy.common.utilities.slice
import com.callevik.legacy.models.common.Pagination
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.legacy.models.destination.DestinationTag
import com.callevik.legacy.network.utilities.retrofit.PaginatedCall
import com.callevik.legacy.network.utilities.transport.ConnectionException

/**
 * Reads liked events from the network, and saved events and tags from local storage.
 */
class LikedEventsRepository(
    private val eventService: EventService,
    private val destinationEventDao: DestinationEventDao,
    private val destinationTagDao: DestinationTagDao
) {

    /**
     * Returns a paged call for liked events; a null pagination requests from the start.
     */
    @Throws(ConnectionException::class)
    fun fetchLikedEvents(pagination: Pagination?): PaginatedCall<DestinationEvent> {
        return eventService.fetchLikedEvents(pagination)
    }

    /**
     * Returns at most six tags, taken from the start of the stored list. slice(0, 6) is used
     * instead of subList so that fewer than six stored tags, or none, still gives a list.
     */
    fun getDestinationEventTags(): List<DestinationTag> {
        return destinationTagDao.allTags().slice(0, 6)
    }

    fun getLocalSavedEvents(): LiveData<List<DestinationEvent>> = destinationEventDao.getSavedEvents()
}
