/*
 * Lists an event's lifecycle states with their JSON names; Moshi builds its enum adapter by
 * reflection, and INCOMPLETE uses the wire name "draft".
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class EventLiveStatusDto {
    @Json(name = "canceled")
    CANCELED,

    @Json(name = "completed")
    COMPLETED,

    @Json(name = "deleted")
    DELETED,

    @Json(name = "ended")
    ENDED,

    @Json(name = "draft")
    INCOMPLETE,

    @Json(name = "live")
    LIVE,

    @Json(name = "started")
    STARTED,

    @Json(name = "unsaved")
    UNSAVED,

    UNKNOWN;
}
