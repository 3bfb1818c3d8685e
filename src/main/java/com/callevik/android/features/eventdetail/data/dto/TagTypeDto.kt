/*
 * Tag kinds carried in JSON, each bound to a string name. UNKNOWN has no @Json name, so it matches
 * only the text "UNKNOWN".
 */
package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
internal enum class TagTypeDto {
    @Json(name = "OrganizerTag") ORGANIZER_TAG,
    @Json(name = "CallevikFormat") EB_FORMAT,
    @Json(name = "CallevikCategory") EB_CATEGORY,
    @Json(name = "CallevikSubCategory") EB_SUBCATEGORY,
    UNKNOWN
}
