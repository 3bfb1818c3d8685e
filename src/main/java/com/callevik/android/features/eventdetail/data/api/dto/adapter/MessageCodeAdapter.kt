/*
 * Handles MessageCodeDto as JSON strings: unmatched strings read as UNKNOWN rather than failing,
 * and null values are allowed both ways.
 */
package com.callevik.android.features.eventdetail.data.api.dto.adapter

import com.callevik.android.features.eventdetail.data.api.dto.MessageCodeDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.EnumJsonAdapter

val MessageCodeAdapter: JsonAdapter<MessageCodeDto> = EnumJsonAdapter.create(
    MessageCodeDto::class.java
).withUnknownFallback(MessageCodeDto.UNKNOWN).nullSafe()
