/*
 * Groups the urgency categories and messages of one entry; both lists are non-null and keep the
 * JSON order.
 */
package com.callevik.android.features.search.data.datasource.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UrgencySignalsDto(
    @Json(name = "categories") val categories: List<UrgencySignalCategoryDto>,
    @Json(name = "messages") val messages: List<UrgencySignalMessageDto>,
)
