/*
 * Holds a required image URL and an edge color that JSON may omit or set to null.
 */
package com.callevik.android.features.search.data.datasource.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Image(
    @Json(name = "url")
    val url: String,
    @Json(name = "edge_color")
    val edgeColor: String?
)
