/*
 * JSON names for urgency categories; filterByPriority sorts by priority ascending, so EARLY_BIRD
 * comes first and UNKNOWN last.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class UrgencySignalCategoryDto(val priority: Int) {
    @Json(name = "earlyBird")
    EARLY_BIRD(0),

    @Json(name = "popular")
    POPULAR(1),

    @Json(name = "new")
    NEW(2),

    UNKNOWN(3)
}
