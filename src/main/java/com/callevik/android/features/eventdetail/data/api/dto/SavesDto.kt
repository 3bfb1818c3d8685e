/*
 * Wraps one flag, read from the snake_case key saved_by_you.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SavesDto(
    @Json(name = "saved_by_you")
    val savedByYou: Boolean
)
