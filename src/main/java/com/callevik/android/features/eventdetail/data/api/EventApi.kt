/*
 * Retrofit declaration that loads an event's structured content in the device language. The result
 * is an Either with NetworkFailure on the failure side.
 */
package com.callevik.android.features.eventdetail.data.api

import com.callevik.android.features.eventdetail.data.api.dto.StructuredContentDto
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure

import java.util.Locale

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface EventApi {

    /**
     * The locale default is read on every call, so the request follows the current default Locale.
     */
    @GET("events/{eventId}/structured_content/")
    suspend fun getEventStructuredContent(
        @Path("eventId") eventId: String,
        @Query(value = "locale") locale: String = Locale.getDefault().toLanguageTag(),
    ): Either<NetworkFailure, StructuredContentDto>
}
