/*
 * Maps the four lowercase `message_status` strings to constants; Moshi's enum adapter honors these
 * `@Json` names and rejects other strings.
 */
package com.callevik.android.features.userprofile.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class MessageStatusDto {
    @Json(name = "unviewed")
    Unviewed,

    @Json(name = "viewed")
    Viewed,

    @Json(name = "read")
    Read,

    @Json(name = "hidden")
    Hidden,
}
