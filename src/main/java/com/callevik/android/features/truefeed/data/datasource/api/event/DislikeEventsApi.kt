/*
 * Declares the Retrofit POST endpoint that sends a dislike-events body to the users/me
 * dislike_events path, with no response content.
 */
package com.callevik.android.features.truefeed.data.datasource.api.event

import com.callevik.android.features.truefeed.data.datasource.dto.event.DislikeEventPostBodyDto
import retrofit2.http.Body
import retrofit2.http.POST

interface DislikeEventsApi {
    @POST(
        "destination/users/me/dislike_events/"
    )
    suspend fun dislikeEvents(@Body body: DislikeEventPostBodyDto)
}
