/*
 * Reads an event's optional listed flag and user id from JSON keys.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CallevikEventDto(
  @Json(name = "listed") val isListed: Boolean?,
  @Json(name = "user_id") val userId: String?,
)
