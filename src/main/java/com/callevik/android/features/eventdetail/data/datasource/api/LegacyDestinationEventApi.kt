/*
 * Declares suspend Retrofit calls to the destination service: one fetches a single event, one
 * pages through events related to an event, and one pages through a series' events filtered by
 * time. Each call fills expand from a DestinationEventResponse field list. The event and series
 * calls also fill locale from defaults, so callers pass only ids, filters and pagination.
 */
package com.callevik.android.features.eventdetail.data.datasource.api

import com.callevik.android.features.eventdetail.data.dto.DestinationEventResponse
import com.callevik.android.features.eventdetail.data.dto.LegacyEventSessionsResponse
import com.callevik.android.features.eventdetail.data.dto.LegacyMoreLikeThisResponse
import com.callevik.legacy.models.destination.DestinationEvent
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import java.util.Locale

/**
 * Retrofit endpoints of the destination service for events, related events
 * and series sessions.
 */
interface LegacyDestinationEventApi {

    /**
     * The locale default is read when the call is made, so it follows the current device locale as
     * a BCP 47 tag such as "en-US".
     */
    @GET("destination/events/{eventId}/")
    suspend fun getEvent(
        @Path("eventId") eventId: String,
        @Query("expand") expand: String = DestinationEventResponse.LISTING_EXPAND.joinToString(","),
        @Query("locale") localeLang: String = Locale.getDefault().toLanguageTag(),
    ): DestinationEvent

    /**
     * Entries of the pagination map become extra query parameters next to page_size, which
     * defaults to 5. No locale is sent.
     */
    @GET("destination/events/{eventId}/related/")
    suspend fun getMoreLikeThis(
        @Path("eventId") eventId: String,
        @QueryMap pagination: Map<String, String>,
        @Query("page_size") pageSize: Int = 5,
        @Query("expand") expand: String = DestinationEventResponse.LIST_EXPAND.joinToString(","),
    ): LegacyMoreLikeThisResponse

    /**
     * Defaults to pages of 100 sessions.
     */
    @GET("destination/series/{seriesId}/events/")
    suspend fun getSeriesEvents(
        @Path("seriesId") seriesId: String,
        @Query("time_filter") timeFilter: String,
        @QueryMap pagination: Map<String, String>,
        @Query("page_size") pageSize: Int = 100,
        @Query("expand") expand: String = DestinationEventResponse.SERIES_EXPAND.joinToString(","),
        @Query("locale") localeLang: String = Locale.getDefault().toLanguageTag(),
    ): LegacyEventSessionsResponse
}
