/*
 * Agenda tab: a non-null title and its slots, or null when none are sent.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TabResponse(
    @Json(name = "title") val title: String,
    @Json(name = "slots") val slots: List<SlotResponse>?,
)
