/*
 * Declares the legacy Retrofit call that loads one destination event by id, asking for expanded
 * sub-resources and localized content.
 */
package com.callevik.android.features.eventdetail.datalegacy.datasource.api

import com.callevik.legacy.models.destination.DestinationEvent
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.Locale

internal interface LegacyDestinationEventApi {

    @GET("destination/events/{eventId}/")
    suspend fun getEvent(
        @Path("eventId") eventId: String,
        @Query("expand") expand: String = LISTING_EXPAND.joinToString(","),
        @Query("locale") localeLang: String = Locale.getDefault().toLanguageTag()
    ): DestinationEvent

    companion object {
        val LISTING_EXPAND = listOf(
            "series",
            "organizer_rating",
            "urgency_signals",
            "open_discount",
            "callevik_event"
        )
    }
}
