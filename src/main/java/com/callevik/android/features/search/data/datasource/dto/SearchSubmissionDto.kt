/*
 * Moshi payload that pairs an event search with a locale tag, under the key "event_search".
 */
package com.callevik.android.features.search.data.datasource.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SearchSubmissionDto(
    @Json(name = "event_search") val eventSearch: EventSearch,
    val locale: String,
)
