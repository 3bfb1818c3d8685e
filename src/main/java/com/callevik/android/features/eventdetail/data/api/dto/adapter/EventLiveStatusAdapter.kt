/*
 * Decodes EventLiveStatusDto from JSON strings and encodes it back; strings with no matching
 * constant become UNKNOWN, and a JSON null reads as null.
 */
package com.callevik.android.features.eventdetail.data.api.dto.adapter

import com.callevik.android.features.eventdetail.data.api.dto.EventLiveStatusDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.EnumJsonAdapter

val EventLiveStatusAdapter: JsonAdapter<EventLiveStatusDto> = EnumJsonAdapter
    .create(EventLiveStatusDto::class.java)
    .withUnknownFallback(EventLiveStatusDto.UNKNOWN)
    .nullSafe()
