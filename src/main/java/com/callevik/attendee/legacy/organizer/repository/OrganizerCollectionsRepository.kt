/*
 * Wraps an organizer collection service. A collection is fetched by suspending on its call, while
 * collection events come back as a paginated call that is not run here.
 */
package com.callevik.attendee.legacy.organizer.repository

import com.callevik.attendee.legacy.network.utils.OrganizerCollectionService
import com.callevik.legacy.models.common.Pagination
import com.callevik.legacy.models.destination.EventDTO
import com.callevik.legacy.models.organizer.OrganizerCollection
import com.callevik.legacy.network.utilities.networking.suspendingNetworkCall
import com.callevik.legacy.network.utilities.retrofit.PaginatedCall

open class OrganizerCollectionsRepository(
    private val service: OrganizerCollectionService
) {

    suspend fun getCollection(collectionId: String): OrganizerCollection {
        // A null call from the service becomes a RuntimeException before any request runs.
        val call = service.getCollection(collectionId)
            ?: throw RuntimeException(
                "SimpleCall<${OrganizerCollection::class.java.simpleName}> is null. Did you mock it properly? "
            )
        return suspendingNetworkCall { call.execute() }
    }

    fun getCollectionEvents(
        collectionId: String,
        pagination: Pagination?
    ): PaginatedCall<EventDTO> {
        // Pagination may be null and is passed on unchanged.
        return service.getCollectionEvents(
            collectionId = collectionId,
            pagination = pagination
        )
    }
}
