package com.callevik.android.features.search.data.datasource.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Response to an engagement logging request.
 *
 * @property numberOfEventsLogged The number of events logged by the request.
 */
@JsonClass(generateAdapter = true)
public data class EngagementResponse(
    @Json(name = "Number_of_events_logged")
    val numberOfEventsLogged: Int
)
