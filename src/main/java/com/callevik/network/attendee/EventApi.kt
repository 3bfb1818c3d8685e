/*
 * Declares Retrofit endpoints that fetch one event, or its description as raw JSON, by event id.
 */
package com.callevik.network.attendee

import com.callevik.models.destination.EventDTO
import com.callevik.network.utilities.retrofit.SimpleCall
import com.google.gson.JsonObject

import java.util.Locale

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface EventApi {

    /**
     * Locale defaults to the device language tag and expand to has_digital_content, so callers
     * normally pass only the id.
     */
    @GET("events/{eventId}/")
    fun getEvent(
        @Path("eventId") eventId: String,
        @Query("locale") locale: String = Locale.getDefault().toLanguageTag(),
        @Query("expand") expand: String = "has_digital_content",
    ): SimpleCall<EventDTO>

    @GET("events/{eventId}/description/")
    fun getEventDescription(
        @Path("eventId") eventId: String
    ): SimpleCall<JsonObject>
}
