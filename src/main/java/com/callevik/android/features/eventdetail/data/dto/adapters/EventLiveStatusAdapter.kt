/*
 * Turns an event's live status string from JSON into an EventLiveStatusDto constant.
 */
package com.callevik.android.features.eventdetail.data.dto.adapters

import com.callevik.android.features.eventdetail.data.dto.EventLiveStatusDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.EnumJsonAdapter

/**
 * A status this client lacks, such as a newly added one, decodes to UNKNOWN; null stays null.
 */
val EventLiveStatusAdapter: JsonAdapter<EventLiveStatusDto?> = EnumJsonAdapter.create(EventLiveStatusDto::class.java)
    .withUnknownFallback(EventLiveStatusDto.UNKNOWN)
    .nullSafe()
