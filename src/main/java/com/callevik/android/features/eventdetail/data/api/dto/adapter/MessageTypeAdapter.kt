/*
 * Handles MessageTypeDto as JSON strings, decoding any string that matches no constant to UNKNOWN
 * and letting null pass through as null.
 */
package com.callevik.android.features.eventdetail.data.api.dto.adapter

import com.callevik.android.features.eventdetail.data.api.dto.MessageTypeDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.EnumJsonAdapter

val MessageTypeAdapter: JsonAdapter<MessageTypeDto> = EnumJsonAdapter.create(
    MessageTypeDto::class.java
).withUnknownFallback(MessageTypeDto.UNKNOWN).nullSafe()
