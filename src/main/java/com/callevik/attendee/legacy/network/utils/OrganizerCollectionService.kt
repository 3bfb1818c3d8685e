/*
 * Thin wrapper over OrganizerCollectionsAPI that requests one organizer collection or a page of
 * its events. It translates typed filters and nullable pagination into the string and map
 * arguments the API methods take.
 */
package com.callevik.attendee.legacy.network.utils

import com.callevik.legacy.common.utilities.getSerializedName
import com.callevik.legacy.models.common.Pagination
import com.callevik.legacy.models.common.toQueryMap
import com.callevik.legacy.models.destination.EventDTO
import com.callevik.legacy.models.organizer.OrganizerCollection
import com.callevik.legacy.network.attendee.OrganizerCollectionsAPI
import com.callevik.legacy.network.utilities.retrofit.PaginatedCall
import com.callevik.legacy.network.utilities.retrofit.SimpleCall
import com.callevik.legacy.network.utilities.transport.ConnectionException

open class OrganizerCollectionService(
    private val api: OrganizerCollectionsAPI
) {
    @Throws(ConnectionException::class)
    open fun getCollection(collectionId: String): SimpleCall<OrganizerCollection> =
        api.getOrganizerCollection(collectionId)

    /**
     * By default it asks for current and future events, ordered by start time ascending. The
     * status enum is sent under its serialized name, with "current_future" used when
     * getSerializedName returns null. Pagination may be null and is converted to query parameters
     * by toQueryMap.
     */
    @Throws(ConnectionException::class)
    open fun getCollectionEvents(
        collectionId: String,
        timeFilter: EventDTO.Status = EventDTO.Status.CURRENT_FUTURE,
        orderBy: String = "start_asc",
        pagination: Pagination?
    ): PaginatedCall<EventDTO> =
        api.getOrganizerCollectionEvents(
            collectionId = collectionId,
            timeFilter = getSerializedName(timeFilter) ?: "current_future",
            orderBy = orderBy,
            pagination = pagination.toQueryMap()
        )
}
