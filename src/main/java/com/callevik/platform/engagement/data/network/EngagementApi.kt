package com.callevik.platform.engagement.data.network

import com.callevik.platform.engagement.data.network.requests.EngagementRequestBody
import com.callevik.platform.engagement.data.network.responses.EngagementResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface EngagementApi {
    /** The leading slash resolves the path against the host root of the base URL. */
    @POST("/v3/log_engagement/")
    suspend fun logEngagement(@Body engagements: List<EngagementRequestBody>): EngagementResponse
}
