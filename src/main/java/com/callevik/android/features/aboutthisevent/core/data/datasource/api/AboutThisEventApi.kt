/*
 * Declares the Retrofit endpoint that fetches one event's description, returning either a network
 * failure or the parsed DTO.
 */
package com.callevik.android.features.aboutthisevent.core.data.datasource.api

import com.callevik.android.features.aboutthisevent.core.data.dto.EventAboutDto
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Retrofit service for this feature: the event's description.
 */
interface AboutThisEventApi {

    /**
     * eventId is substituted into the path, e.g. "42" gives events/42/description/.
     */
    @GET("events/{eventId}/description/")
    suspend fun getEventAbout(@Path("eventId") eventId: String): Either<NetworkFailure, EventAboutDto>
}
