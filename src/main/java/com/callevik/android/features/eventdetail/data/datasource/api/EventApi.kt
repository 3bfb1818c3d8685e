/*
 * Declares one Retrofit endpoint that fetches an event's structured content, sent in the device's
 * default language unless another tag is passed.
 */
package com.callevik.android.features.eventdetail.data.datasource.api

import com.callevik.android.features.eventdetail.data.dto.StructuredContentDto
import java.util.Locale
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface EventApi {
    @GET("events/{eventId}/structured_content/")
    suspend fun getEventStructuredContent(
        @Path("eventId")
        eventId: String,
        @Query("locale")
        locale: String = Locale.getDefault().toLanguageTag()
    ): StructuredContentDto
}
