/*
 * Holds the single is_free flag that Moshi reads from a nested event JSON object.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
data class CallevikEventDto(
    @Json(name = "is_free")
    val isFree: Boolean,
)
