/*
 * Retrofit interface for destination events. It fetches one event, or a page of related events.
 * Default arguments fill in the expand lists from DestinationEventResponse constants, joined with
 * commas, and the device locale tag.
 */
package com.callevik.android.features.eventdetail.data.api

import com.callevik.android.features.eventdetail.data.api.dto.DestinationEventResponse
import com.callevik.android.features.eventdetail.data.api.dto.MoreLikeThisResponse
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure

import java.util.Locale

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface DestinationEventApi {
    /**
     * Kotlin evaluates default arguments on every call, so a change to the default locale shows up
     * on the next request. Expand defaults to REBRANDING_EXPAND.
     */
    @GET("destination/events/{eventId}/")
    suspend fun getEvent(
        @Path("eventId") eventId: String,
        @Query(value = "expand") expand: String = DestinationEventResponse.REBRANDING_EXPAND.joinToString(","),
        @Query(value = "locale") localeLang: String = Locale.getDefault().toLanguageTag(),
    ): Either<NetworkFailure, DestinationEventResponse>

    /**
     * Each entry in the pagination map is sent as its own query parameter. page_size defaults to
     * 5, and expand uses the shorter LIST_EXPAND set.
     */
    @GET("destination/events/{eventId}/related/")
    suspend fun getMoreLikeThis(
        @Path("eventId") eventId: String,
        @QueryMap pagination: Map<String, String>,
        @Query("page_size") pageSize: Int = 5,
        @Query("expand") expand: String = DestinationEventResponse.LIST_EXPAND.joinToString(",")
    ): Either<NetworkFailure, MoreLikeThisResponse>
}
