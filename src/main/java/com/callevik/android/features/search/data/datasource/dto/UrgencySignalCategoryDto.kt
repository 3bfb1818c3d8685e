/*
 * Maps urgency category strings to constants, each with a priority; UNKNOWN has no @Json name and
 * the highest value, 3.
 */
package com.callevik.android.features.search.data.datasource.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class UrgencySignalCategoryDto(val priority: Int) {
    @Json(name = "earlyBird")
    EARLY_BIRD(priority = 0),

    @Json(name = "popular")
    POPULAR(priority = 1),

    @Json(name = "new")
    NEW(priority = 2),

    UNKNOWN(priority = 3),
}
