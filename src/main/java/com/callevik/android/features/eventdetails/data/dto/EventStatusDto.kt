/*
 * Maps the lowercase status strings in event JSON to enum constants through Moshi's @Json names.
 */
package com.callevik.android.features.eventdetails.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * No adapter is generated here; Moshi's built-in enum adapter reads these names.
 */
@JsonClass(generateAdapter = false)
enum class EventStatusDto {
    @Json(name = "live")
    LIVE,

    @Json(name = "completed")
    COMPLETED,

    @Json(name = "started")
    STARTED,

    @Json(name = "ended")
    ENDED,

    @Json(name = "unsaved")
    UNSAVED,

    @Json(name = "draft")
    DRAFT,

    @Json(name = "canceled")
    CANCELED,

    @Json(name = "deleted")
    DELETED
}
