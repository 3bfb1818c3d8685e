package com.callevik.android.features.search.data.datasource.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Promoted is serialized as include_promoted_events and eventSearch as event_search. Locale keeps
 * its own name.
 */
@JsonClass(generateAdapter = true)
data class SearchRequestBody(
    @Json(name = "event_search") val eventSearch: EventSearch,
    val locale: String,
    @Json(name = "include_promoted_events") val promoted: PromotedEvents,
)
