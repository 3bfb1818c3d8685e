/*
 * Holds the categories and messages lists for an event's urgency signals. Its generated adapter
 * requires both keys.
 */
package com.callevik.android.features.eventdetails.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UrgencySignalsDto(
    @Json(name = "categories")
    val categories: List<UrgencySignalCategoryDto>,
    @Json(name = "messages")
    val messages: List<UrgencySignalMessageDto>
)
