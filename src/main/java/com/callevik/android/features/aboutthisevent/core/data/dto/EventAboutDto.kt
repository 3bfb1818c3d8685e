/*
 * JSON shape of the description response; a missing or null description field becomes null.
 */
package com.callevik.android.features.aboutthisevent.core.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventAboutDto(
    @Json(name = "description")
    val description: String?
)
