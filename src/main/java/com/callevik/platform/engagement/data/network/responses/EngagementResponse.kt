/*
 * Holds the one integer that Moshi reads from the JSON key "Number of events logged".
 */
package com.callevik.platform.engagement.data.network.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EngagementResponse(
    @Json(name = "Number of events logged")
    val numberOfEventsLogged: Int
)
