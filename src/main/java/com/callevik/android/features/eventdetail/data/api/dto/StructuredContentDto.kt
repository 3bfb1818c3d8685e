package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.Json

/** The event's structured content: its widgets (agenda, carousel, FAQs). */
class StructuredContentDto(
    @Json(name = "widgets") val widgets: List<WidgetsDto>,
)
