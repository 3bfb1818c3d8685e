/*
 * Music details from presented_by and age_restriction; both are nullable and have no constructor
 * defaults.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MusicPropertiesDto(
    @Json(name = "presented_by")
    val presentedBy: String?,
    @Json(name = "age_restriction")
    val ageRestriction: AgeRestrictionDto?,
)
