/*
 * Wraps OrganizerCollectionsAPI to build calls for one organizer collection and for its events.
 * The calls are returned without being run, so callers decide when to execute or enqueue them.
 * Both methods are open, so subclasses can replace them.
 */
package com.callevik.attendee.network.utils

import com.callevik.common.utilities.getSerializedName
import com.callevik.models.common.Pagination
import com.callevik.models.common.toQueryMap
import com.callevik.models.destination.EventDTO
import com.callevik.models.organizer.OrganizerCollection
import com.callevik.network.attendee.OrganizerCollectionsAPI
import com.callevik.network.utilities.retrofit.PaginatedCall
import com.callevik.network.utilities.retrofit.SimpleCall
import com.callevik.network.utilities.transport.ConnectionException

open class OrganizerCollectionService(private val api: OrganizerCollectionsAPI) {
    @Throws(ConnectionException::class)
    open fun getCollection(collectionId: String): SimpleCall<OrganizerCollection> =
        api.getOrganizerCollection(id = collectionId)

    @Throws(ConnectionException::class)
    open fun getCollectionEvents(
        collectionId: String,
        timeFilter: EventDTO.Status = EventDTO.Status.CURRENT_FUTURE,
        pagination: Pagination
    ): PaginatedCall<EventDTO> {
        // Sends the status's serialized name, falling back to current_future when
        // getSerializedName returns null, and turns the pagination into query parameters.
        return api.getOrganizerCollectionEvents(
            id = collectionId,
            status = timeFilter.getSerializedName() ?: CURRENT_FUTURE_STRING,
            queryParams = pagination.toQueryMap()
        )
    }
}
