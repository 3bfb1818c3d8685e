/*
 * Retrofit declaration that fetches one event from the attendee event-listing endpoint. The result
 * is an Either, with NetworkFailure on the failure side.
 */
package com.callevik.android.features.eventdetail.data.api

import com.callevik.android.features.eventdetail.data.api.dto.BffResponse
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure

import retrofit2.http.GET
import retrofit2.http.Path

interface BffApi {

    @GET("attendee/event-listing/events/{eventId}/")
    suspend fun getEvent(
        @Path("eventId") eventId: String,
    ): Either<NetworkFailure, BffResponse>
}
