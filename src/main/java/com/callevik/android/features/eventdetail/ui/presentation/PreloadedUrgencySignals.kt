/*
 * Holds two string lists, messages and categories, and each becomes empty when its key is missing
 * from the JSON.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PreloadedUrgencySignals(
    @Json(name = "messages")
    val messages: List<String> = emptyList(),
    @Json(name = "categories")
    val categories: List<String> = emptyList(),
)
