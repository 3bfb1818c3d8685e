/*
 * Carries two required booleans read from the isAvailable and isDegraded JSON keys.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailabilityResponse(
    @Json(name = "isAvailable") val isAvailable: Boolean,
    @Json(name = "isDegraded") val isDegraded: Boolean,
)
