/*
 * Maps a category received as JSON, whose label arrives under display_text, into the domain
 * Category, converting each nested TagDto along the way.
 */
package com.callevik.android.reviews.data.datasource.dto.tag

import com.callevik.android.reviews.domain.model.tag.Category
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryDto(
    val id: String,
    @Json(name = "display_text") val displayText: String,
    val tags: List<TagDto>
) {
    fun toDomain(): Category {
        return Category(
            id = id,
            title = displayText,
            tags = tags.map { it.toDomain() }
        )
    }
}
