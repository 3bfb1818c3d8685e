/*
 * Holds one required string, the overview's HTML, read from the JSON key overviewHTML.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OverviewResponse(
    @Json(name = "overviewHTML") val overviewHTML: String
)
