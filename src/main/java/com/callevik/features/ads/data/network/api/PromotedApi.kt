/*
 * Declares the Retrofit call that posts a promoted-events request body and returns either a
 * network failure or the server's list of promoted event DTOs, typed through Either.
 */
package com.callevik.features.ads.data.network.api

import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.features.ads.data.network.requests.PromotedEventsRequestBody
import com.callevik.features.ads.data.network.responses.PromotedEventDto
import retrofit2.http.Body
import retrofit2.http.POST

interface PromotedApi {
    /** The promoted events (ads) for a screen, a page at a time. */
    @POST("destination/promoted_events/")
    suspend fun getPromotedEvents(
        @Body promotedEventsRequestBody: PromotedEventsRequestBody
    ): Either<NetworkFailure, List<PromotedEventDto>>
}
