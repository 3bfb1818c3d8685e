/*
 * Moshi shape of one review tag, mapped to the domain Tag.
 */
package com.callevik.android.reviews.data.datasource.dto.tag

import com.callevik.android.reviews.domain.model.tag.Tag
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TagDto(
    val id: String,
    @Json(name = "display_text") val displayText: String
) {
    /**
     * display_text becomes the Tag's title; id passes through unchanged.
     */
    fun toDomain(): Tag = Tag(id = id, title = displayText)
}
