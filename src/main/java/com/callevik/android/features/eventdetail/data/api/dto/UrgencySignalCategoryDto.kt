/*
 * Urgency categories named in JSON; as Priorizable they compete with message signals in
 * UrgencySignalsDto.filterByPriority.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class UrgencySignalCategoryDto: Priorizable {
    @Json(name = "popular")
    POPULAR,

    @Json(name = "new")
    NEW,

    @Json(name = "earlyBird")
    EARLY_BIRD,

    UNKNOWN
}
