package com.callevik.legacy.network.attendee

import com.callevik.legacy.models.destination.EventDTO
import com.callevik.legacy.models.organizer.OrganizerCollection
import com.callevik.legacy.network.utilities.retrofit.PaginatedCall
import com.callevik.legacy.network.utilities.retrofit.SimpleCall
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Defines endpoints for Organizer Collections.
 */
interface OrganizerCollectionsAPI {
    /**
     * Provides the relative path and query parameters used to fetch the metadata for an [OrganizerCollection].
     */
    @GET("collections/{collectionId}/")
    fun getOrganizerCollection(
        @Path("collectionId") collectionId: String,
        @Query("expand") expansions: String = OrganizerCollection.EXPANSIONS_WITH_ORGANIZER.joinToString(",")
    ): SimpleCall<OrganizerCollection>

    /**
     * Provides the relative path and query parameters used to fetch the public events for an [OrganizerCollection].
     */
    @GET("collections/{collectionId}/events/public/")
    fun getOrganizerCollectionEvents(
        @Path("collectionId") collectionId: String,
        @Query("time_filter") timeFilter: String,
        @Query("order_by") orderBy: String,
        @QueryMap pagination: Map<String, String>
    ): PaginatedCall<EventDTO>
}
