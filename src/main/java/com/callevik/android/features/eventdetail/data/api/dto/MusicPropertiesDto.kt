package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Music-only properties payload, carrying `presented_by` and `age_restriction`.
 * Both are nullable.
 */
@JsonClass(generateAdapter = true)
class MusicPropertiesDto(
    @Json(name = "presented_by") val presentedBy: String?,
    @Json(name = "age_restriction") val ageRestriction: AgeRestrictionDto?,
)
