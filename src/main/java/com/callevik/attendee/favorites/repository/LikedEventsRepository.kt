package com.callevik.attendee.favorites.repository

import androidx.lifecycle.LiveData
import com.callevik.attendee.database.DestinationEventDao
import com.callevik.attendee.database.DestinationTagDao
import com.callevik.attendee.network.EventService
import com.callevik.common.utilities.sliceSafe
import com.callevik.models.common.Pagination
import com.callevik.models.destination.DestinationEvent
import com.callevik.models.destination.DestinationTag
import com.callevik.network.utilities.retrofit.PaginatedCall
import com.callevik.network.utilities.transport.ConnectionException

/**
 * Repository that manages event network requests
 * and database data
 */
class LikedEventsRepository(
    val eventService: EventService,
    val destinationEventDao: DestinationEventDao,
    val destinationTagDao: DestinationTagDao
) {

    /**
     * Fetches paginated network data for liked events
     *
     * @param pagination [Pagination]
     */
    @Throws(ConnectionException::class)
    fun fetchLikedEvents(pagination: Pagination?): PaginatedCall<DestinationEvent> {
        // Only builds the paginated call; requests happen when a page is loaded, and a null
        // pagination is forwarded unchanged to the service.
        return eventService.fetchLikedEvents(pagination)
    }

    /**
     * Performs database query for tags, keeping only a leading slice of them.
     */
    fun getDestinationEventTags(): List<DestinationTag> = destinationTagDao.allTags().sliceSafe(0, 6)

    /**
     * Queries local database for all saved (liked) events
     * @return [LiveData] List of [DestinationEvent]
     */
    fun getLocalSavedEvents(): LiveData<List<DestinationEvent>> = destinationEventDao.getSavedEvents()
}
