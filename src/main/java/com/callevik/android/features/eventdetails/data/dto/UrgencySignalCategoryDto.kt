/*
 * Maps the urgency signal category strings in JSON onto these constants, using the names in the
 * Json annotations.
 */
package com.callevik.android.features.eventdetails.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class UrgencySignalCategoryDto {
    @Json(name = "popular")
    POPULAR,

    @Json(name = "new")
    NEW,

    @Json(name = "earlyBird")
    EARLY_BIRD
}
