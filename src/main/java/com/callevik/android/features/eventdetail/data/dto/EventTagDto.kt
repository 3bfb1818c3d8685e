/*
 * Holds one event tag read from JSON; tag and display name are required, while prefix and
 * localized are optional.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EventTagDto(
  @Json(name = "tag") val tag: String,
  @Json(name = "prefix") val prefix: TagTypeDto?,
  @Json(name = "display_name") val displayName: String,
  @Json(name = "localized") val localized: LocalizedDisplayNameDto?,
)
