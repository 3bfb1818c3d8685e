/*
 * Carries an optional continuation string and optional object count, read from snake_case JSON
 * keys.
 */
package com.callevik.android.features.search.data.datasource.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Pagination(
    @Json(name = "continuation") val continuation: String?,
    @Json(name = "object_count") val objectCount: Int?
)
