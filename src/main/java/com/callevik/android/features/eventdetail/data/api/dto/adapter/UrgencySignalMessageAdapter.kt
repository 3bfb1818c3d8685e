/*
 * Converts UrgencySignalMessageDto between its constants and JSON strings, returning UNKNOWN for
 * any unmatched string and passing JSON null through as null.
 */
package com.callevik.android.features.eventdetail.data.api.dto.adapter

import com.callevik.android.features.eventdetail.data.api.dto.UrgencySignalMessageDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.EnumJsonAdapter

val UrgencySignalMessageAdapter: JsonAdapter<UrgencySignalMessageDto> = EnumJsonAdapter.create(
    UrgencySignalMessageDto::class.java
).withUnknownFallback(UrgencySignalMessageDto.UNKNOWN).nullSafe()
