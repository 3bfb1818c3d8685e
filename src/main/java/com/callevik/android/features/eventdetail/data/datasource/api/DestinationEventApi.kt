/*
 * Declares the Retrofit endpoints for destination events: one event, its related events and the
 * events of a series. Each call is a suspend function that returns its response type directly.
 * Defaults fill `expand` with the matching `DestinationEventResponse` list joined by commas. Where
 * present, `locale` takes the device's default language tag. Pagination keys arrive as a map and
 * are merged into the query string.
 */
package com.callevik.android.features.eventdetail.data.datasource.api

import com.callevik.android.features.eventdetail.data.dto.DestinationEventResponse
import com.callevik.android.features.eventdetail.data.dto.EventSessionsResponse
import com.callevik.android.features.eventdetail.data.dto.MoreLikeThisResponse
import java.util.Locale
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface DestinationEventApi {

    /**
     * With no arguments beyond the id, a request sends the listing expand list and a language tag
     * such as "en-US".
     */
    @GET("destination/events/{eventId}/")
    suspend fun getEvent(
        @Path("eventId")
        eventId: String,
        @Query("expand")
        expand: String = DestinationEventResponse.LISTING_EXPAND
            .joinToString(separator = ","),
        @Query("locale")
        localeLang: String = Locale.getDefault().toLanguageTag()
    ): DestinationEventResponse

    /**
     * Unlike the other two calls, no locale is sent here; five related events are requested per
     * page unless the caller overrides `pageSize`.
     */
    @GET("destination/events/{eventId}/related/")
    suspend fun getMoreLikeThis(
        @Path("eventId")
        eventId: String,
        @QueryMap
        pagination: Map<String, String>,
        @Query("page_size")
        pageSize: Int = 5,
        @Query("expand")
        expand: String = DestinationEventResponse.LIST_EXPAND
            .joinToString(separator = ",")
    ): MoreLikeThisResponse

    /**
     * `timeFilter` has no default, so every caller must choose one; pages hold 100 events by
     * default.
     */
    @GET("destination/series/{seriesId}/events/")
    suspend fun getSeriesEvents(
        @Path("seriesId")
        seriesId: String,
        @Query("time_filter")
        timeFilter: String,
        @QueryMap
        pagination: Map<String, String>,
        @Query("page_size")
        pageSize: Int = 100,
        @Query("expand")
        expand: String = DestinationEventResponse.SERIES_EXPAND
            .joinToString(separator = ","),
        @Query("locale")
        localeLang: String = Locale.getDefault().toLanguageTag()
    ): EventSessionsResponse
}
