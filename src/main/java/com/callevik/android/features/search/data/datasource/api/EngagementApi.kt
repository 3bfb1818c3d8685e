/*
 * Declares for Retrofit the engagement-logging endpoint: one suspending POST that sends an
 * EngagementRequestBody as the body and returns the parsed EngagementResponse.
 */
package com.callevik.android.features.search.data.datasource.api

import com.callevik.android.features.search.data.datasource.dto.EngagementRequestBody
import com.callevik.android.features.search.data.datasource.dto.EngagementResponse
import retrofit2.http.Body
import retrofit2.http.POST

internal interface EngagementApi {

    /**
     * The leading slash makes Retrofit resolve this path from the base URL's host root, so any
     * path segment in the base URL is dropped.
     */
    @POST("/v3/log_engagement/")
    suspend fun setLogEngagement(
        @Body engagementRequestBody: EngagementRequestBody,
    ): EngagementResponse
}
