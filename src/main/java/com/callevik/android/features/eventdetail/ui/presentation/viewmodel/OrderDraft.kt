/*
 * Moshi-serializable snapshot of an event: id, name, summary, url, optional image, start, end and
 * venue, plus an online flag.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each property is read from the JSON key of the same name. Moshi's generated adapter rejects a
 * missing or null value for non-nullable fields.
 */
@JsonClass(generateAdapter = true)
internal class OrderDraft(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "image") val image: String?,
    @Json(name = "summary") val summary: String,
    @Json(name = "url") val url: String,
    @Json(name = "start") val start: String?,
    @Json(name = "end") val end: String?,
    @Json(name = "venue") val venue: String?,
    @Json(name = "online") val online: Boolean
)
