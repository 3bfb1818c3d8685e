/*
 * Mirrors a collection JSON object and maps it to EditorialCollection, copying each field one to
 * one. The image arrives under "image_large" and the count under "event_count". The image is the
 * only optional field, and a null image stays null in the domain model.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.common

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
    fun toDomain(): EditorialCollection {
        return EditorialCollection(
            id = this.id,
            name = this.name,
            summary = this.summary,
            backgroundImageResource = this.imageResource?.toDomain(),
            eventsCount = this.eventCount
        )
    }
}
