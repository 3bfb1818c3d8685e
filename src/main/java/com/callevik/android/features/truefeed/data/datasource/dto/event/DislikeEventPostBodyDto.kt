/*
 * Immutable request body that carries a list of event ids, written to JSON under the key
 * event_ids.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.event

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DislikeEventPostBodyDto(
    @Json(name = "event_ids")
    val eventIds: List<String>
)
