/*
 * Wraps a single bookmarked event found under the JSON key "bookmarkEvent".
 */
package com.callevik.android.feature.bookmarks.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BookmarkEventPayload(
    @Json(name = "bookmarkEvent")
    val dto: BookmarkEventDTO
)
