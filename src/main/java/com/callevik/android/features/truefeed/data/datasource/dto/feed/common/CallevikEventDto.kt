/*
 * Holds one required JSON boolean, is_free, which its Moshi adapter reads and writes.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.feed.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CallevikEventDto(
    @Json(name = "is_free") val isFree: Boolean,
)
