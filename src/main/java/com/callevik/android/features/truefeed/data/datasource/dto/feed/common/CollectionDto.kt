/*
 * Holds one editorial collection as read from JSON, with the image and count fields mapped from
 * snake_case keys, and turns it into the domain EditorialCollection.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.feed.common

import com.callevik.android.features.truefeed.domain.model.common.EditorialCollection
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CollectionDto(
    val id: String,
    val name: String,
    val summary: String,
    @Json(name = "image_large")
    val imageResource: ImageResourceDto?,
    @Json(name = "event_count")
    val eventCount: Int
) {
    /**
     * Arguments go by position, and an absent image stays null instead of being converted.
     */
    fun toDomain() = EditorialCollection(
        id,
        name,
        summary,
        imageResource?.toDomain(),
        eventCount
    )
}
