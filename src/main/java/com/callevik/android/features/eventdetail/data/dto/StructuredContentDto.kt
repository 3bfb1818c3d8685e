/*
 * Wraps the required list of widgets read from the JSON key "widgets".
 */
package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class StructuredContentDto(
        @Json(name = "widgets") val widgets: List<WidgetsDto>
)
