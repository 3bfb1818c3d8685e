package com.callevik.android.features.truefeed.data.datasource.dto.feed.common

import com.callevik.android.features.truefeed.domain.model.common.ImageResource
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * url is required, and edge_color may be null or absent.
 */
@JsonClass(generateAdapter = true)
@Deprecated("")
data class ImageResourceDto(
    val url: String,
    @Json(name = "edge_color") val edgeColor: String?,
) {
    /**
     * This copies both fields unchanged into the domain model, with edgeColor staying null when
     * the JSON had none.
     */
    fun toDomain() = ImageResource(
        url = url,
        edgeColor = edgeColor,
    )
}
