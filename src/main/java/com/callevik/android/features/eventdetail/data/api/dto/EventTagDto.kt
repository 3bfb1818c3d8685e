/*
 * Describes an event tag with its required tag and display name, plus an optional prefix type and
 * localized name, read through a generated adapter.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class EventTagDto(
    @param:Json(name = "tag")
    public val tag: String,
    @param:Json(name = "prefix")
    public val prefix: TagTypeDto?,
    @param:Json(name = "display_name")
    public val displayName: String,
    @param:Json(name = "localized")
    public val localized: LocalizedDisplayNameDto?,
)
