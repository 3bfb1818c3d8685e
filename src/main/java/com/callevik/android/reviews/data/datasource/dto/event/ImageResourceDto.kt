/*
 * Holds an image id and an optional url, and converts to ImageResource with a null url replaced by
 * an empty string.
 */
package com.callevik.android.reviews.data.datasource.dto.event

import com.callevik.android.reviews.domain.model.event.ImageResource
import com.squareup.moshi.JsonClass

@Deprecated("")
@JsonClass(generateAdapter = true)
data class ImageResourceDto(val id: String, var url: String?) {
    fun toDomain(): ImageResource = ImageResource(id, url ?: "")
}
