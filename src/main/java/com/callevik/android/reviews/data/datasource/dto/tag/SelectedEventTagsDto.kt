package com.callevik.android.reviews.data.datasource.dto.tag

import com.callevik.android.reviews.domain.model.tag.SelectedEventTags
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @property eventId Unique identifier for the event.
 * @property tags List of selected tag IDs for the event.
 */
@JsonClass(generateAdapter = true)
data class SelectedEventTagsDto(
    @Json(name = "event_id") val eventId: String,
    val tags: List<String>
) {
    /**
     * Field tags becomes selectedTagsId; toDto in SelectedEventTagsDtoKt reverses this mapping.
     */
    fun toDomain(): SelectedEventTags {
        return SelectedEventTags(
            eventId = eventId,
            selectedTagsId = tags
        )
    }
}
