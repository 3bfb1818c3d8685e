package com.callevik.legacy.network.attendee

import com.callevik.legacy.models.profile.DestinationProfile
import com.callevik.legacy.network.utilities.retrofit.SimpleCall
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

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
}
