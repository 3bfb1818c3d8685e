/*
 * Decodes message code strings from JSON into MessageCodeDto constants.
 */
package com.callevik.android.features.eventdetail.data.dto.adapters

import com.callevik.android.features.eventdetail.data.dto.MessageCodeDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.EnumJsonAdapter

/**
 * Codes missing from the enum map to UNKNOWN rather than throwing, and JSON null maps to null.
 */
val MessageCodeAdapter: JsonAdapter<MessageCodeDto?> = EnumJsonAdapter.create(MessageCodeDto::class.java)
    .withUnknownFallback(MessageCodeDto.UNKNOWN)
    .nullSafe()
