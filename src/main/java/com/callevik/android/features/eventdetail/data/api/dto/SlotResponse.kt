/*
 * Agenda slot with a non-null title. Its description, start and end times (kept as strings) and
 * hosts may be null.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.Json

class SlotResponse(
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String?,
    @Json(name = "startTime") val startTime: String?,
    @Json(name = "endTime") val endTime: String?,
    @Json(name = "hosts") val hosts: List<HostResponse>?,
)
