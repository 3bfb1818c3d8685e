package com.callevik.android.features.truefeed.data.datasource.dto.common

import com.callevik.android.features.truefeed.domain.model.common.ImageResource
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
/**
 * url is required while edge_color may be null or absent; only edgeColor carries an explicit JSON
 * name, so url maps to the key url.
 */
data class ImageResourceDto(
    val url: String,
    @param:Json(name = "edge_color")
    val edgeColor: String?,
) {
    /**
     * Copies both fields unchanged, with a null edgeColor passed through as null.
     */
    fun toDomain(): ImageResource {
        return ImageResource(
            url = url,
            edgeColor = edgeColor,
        )
    }
}
