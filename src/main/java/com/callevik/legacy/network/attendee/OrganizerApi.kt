package com.callevik.legacy.network.attendee

import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.legacy.models.organizer.OrganizerCollection
import com.callevik.legacy.models.profile.DestinationProfile
import com.callevik.legacy.network.utilities.retrofit.PaginatedCall
import com.callevik.legacy.network.utilities.retrofit.SimpleCall
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface OrganizerApi {
    /**
     * The expand=image query is fixed in the path, so this call cannot request other expansions.
     */
    @GET("destination/organizers/{profileId}/?expand=image")
    fun getOrganizerProfile(
        @Path("profileId") profileId: String
    ): SimpleCall<DestinationProfile>

    /**
     * Contact uses the organizers path with an organizer id, while report uses the destination
     * path with a profile id.
     */
    @POST("organizers/{organizerId}/contact/")
    fun contactOrganizer(
        @Path("organizerId") organizerId: String,
        @Body body: JsonObject
    ): SimpleCall<Unit>

    @POST("destination/organizers/{profileId}/feedback/")
    fun reportOrganizer(
        @Path("profileId") profileId: String,
        @Body body: JsonObject
    ): SimpleCall<Unit>

    /**
     * The organizer's description as HTML, under "html".
     */
    @GET("organizers/{organizerId}/description/")
    fun getDescription(
        @Path("organizerId") organizerId: String
    ): SimpleCall<JsonObject>

    /**
     * One page of the organizer's events with the given live status, in the given start order; a
     * start date keeps only the events that start after it.
     */
    @GET("destination/organizers/{organizerId}/events/")
    fun getOrganizerEvents(
        @Path("organizerId") organizerId: String,
        @Query("status") statusFilter: String?,
        @Query("start_date") startDate: String? = null,
        @QueryMap pagination: Map<String, String>,
        @Query("order_by") order: String,
        @Query("expand") expand: String = DestinationEvent.EXPAND.joinToString(","),
    ): PaginatedCall<DestinationEvent>

    /**
     * One page of the collections the organizer made, with their image and organizer.
     */
    @GET("organizers/{organizerId}/collections/")
    fun getOrganizerCollections(
        @Path("organizerId") organizerId: String,
        @QueryMap pagination: Map<String, String>,
        @Query("expand") expand: String = OrganizerCollection.EXPANSIONS_WITH_ORGANIZER.joinToString(","),
    ): PaginatedCall<OrganizerCollection>
}
