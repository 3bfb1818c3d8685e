/*
 * Retrofit declarations for destination events: loading events by id, one page of the signed-in
 * user's saved events, and posting feedback on one event. The expand and locale parameters default
 * to DestinationEvent.EXPAND joined with commas and the device's language tag, so callers usually
 * pass only ids and a pagination map, whose entries become extra query parameters.
 */
package com.callevik.legacy.network.attendee

import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.legacy.network.utilities.retrofit.PaginatedCall
import com.callevik.legacy.network.utilities.retrofit.SimpleCall
import com.google.gson.JsonObject
import java.util.Locale
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface DestinationEventService {
    /**
     * Defaulted parameters come before eventIds and pagination, so a caller that skips expand and
     * locale must pass those two by name; the locale default is read at each call.
     */
    @GET("destination/events/")
    fun getAllEvents(
        @Query("expand") expand: String = DestinationEvent.EXPAND.joinToString(","),
        @Query("locale") localeLang: String = Locale.getDefault().toLanguageTag(),
        @Query("event_ids") eventIds: String,
        @QueryMap pagination: Map<String, String>
    ): PaginatedCall<DestinationEvent>

    /**
     * Pagination comes first and can be positional; page_size defaults to 50.
     */
    @GET("destination/saved/")
    fun getSavedEvents(
        @QueryMap pagination: Map<String, String>,
        @Query("page_size") pageSize: Int = 50,
        @Query("expand") expand: String = DestinationEvent.EXPAND.joinToString(","),
        @Query("locale") localeLang: String = Locale.getDefault().toLanguageTag()
    ): PaginatedCall<DestinationEvent>

    /**
     * The JSON body is sent unchanged, and the answer carries no payload.
     */
    @POST("destination/events/{eventId}/feedback/")
    fun reportEvent(
        @Path("eventId") eventId: String,
        @Body body: JsonObject
    ): SimpleCall<Unit>
}
