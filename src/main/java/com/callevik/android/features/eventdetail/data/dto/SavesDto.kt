/*
 * Holds a single required boolean read from the JSON key "saved_by_you".
 */
package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class SavesDto(
    @Json(name = "saved_by_you") val savedByYou: Boolean
)
