/*
 * Lists an event's lifecycle states. Because generateAdapter is false, Moshi's built-in enum
 * adapter matches the wire strings given by @Json.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
internal enum class EventLiveStatusDto {
    @Json(name = "canceled")
    CANCELED,

    @Json(name = "completed")
    COMPLETED,

    @Json(name = "deleted")
    DELETED,

    @Json(name = "ended")
    ENDED,

    /**
     * The wire value draft maps to INCOMPLETE.
     */
    @Json(name = "draft")
    INCOMPLETE,

    @Json(name = "live")
    LIVE,

    @Json(name = "started")
    STARTED,

    @Json(name = "unsaved")
    UNSAVED,

    UNKNOWN
}
