/*
 * Tag kinds read from JSON. Each @Json name, not the constant name, is the wire string, and
 * UNKNOWN has no such name.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class TagTypeDto {
    @Json(name = "OrganizerTag")
    ORGANIZER_TAG,

    @Json(name = "CallevikFormat")
    EB_FORMAT,

    @Json(name = "CallevikCategory")
    EB_CATEGORY,

    @Json(name = "CallevikSubCategory")
    EB_SUBCATEGORY,

    UNKNOWN
}
