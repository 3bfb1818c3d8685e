package com.callevik.attendee.organizer.repository

import com.callevik.attendee.network.utils.OrganizerCollectionService
import com.callevik.models.common.Pagination
import com.callevik.models.destination.EventDTO
import com.callevik.models.organizer.OrganizerCollection
import com.callevik.network.utilities.networking.suspendingNetworkCall
import com.callevik.network.utilities.retrofit.PaginatedCall

/**
 * Opened so tests can replace it. Both calls pass straight through to the service, with no caching
 * or mapping in between.
 */
open class OrganizerCollectionsRepository(
    private val service: OrganizerCollectionService
) {

    /**
     * Gets a organizer collection by id
     *
     * @param collectionId the id of the collection
     */
    suspend fun getCollection(collectionId: String): OrganizerCollection = suspendingNetworkCall { service.getCollection(collectionId).execute() }

    /**
     * Gets collection events by id
     *
     * @param collectionId the id of the collection
     * @param pagination the pagination object to request the next page, optional
     */
    fun getCollectionEvents(collectionId: String, pagination: Pagination? = null): PaginatedCall<EventDTO> {
        // Returns the call unexecuted, so the caller decides when to run it and how to page. A
        // null pagination asks for the first page.
        return service.getCollectionEvents(collectionId, pagination = pagination)
    }

}
