/*
 * Holds the decoded search reply: its events payload and the search id, both required.
 */
package com.callevik.android.features.search.data.datasource.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchResponseDto(
    @Json(name = "events") val events: Events,
    @Json(name = "search_id") val searchId: String,
)
