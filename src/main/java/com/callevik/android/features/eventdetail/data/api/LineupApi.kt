/*
 * Retrofit declaration that fetches an event's artist lineup for the device locale. The result is
 * wrapped in Either with NetworkFailure.
 */
package com.callevik.android.features.eventdetail.data.api

import com.callevik.android.features.eventdetail.data.api.dto.LineupResponse
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure

import java.util.Locale

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface LineupApi {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, so any path segment
     * in the base URL is dropped.
     */
    @GET("/attendee/event-listing/v1/events/{eventId}/artists/")
    suspend fun getEventLineup(
        @Path(value = "eventId") eventId: String,
        @Query(value = "locale") locale: String = Locale.getDefault().toLanguageTag(),
    ): Either<NetworkFailure, LineupResponse>
}
