/*
 * Body for save and unsave calls, serializing the id list as event_ids.
 */
package com.callevik.android.feature.bookmarks.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LikeEventBody(
    @Json(name = "event_ids")
    val ids: List<String>
)
