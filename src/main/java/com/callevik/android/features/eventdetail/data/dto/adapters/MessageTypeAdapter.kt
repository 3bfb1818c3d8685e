/*
 * Decodes message type strings from JSON into MessageTypeDto constants.
 */
package com.callevik.android.features.eventdetail.data.dto.adapters

import com.callevik.android.features.eventdetail.data.dto.MessageTypeDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.EnumJsonAdapter

/**
 * nullSafe wraps the fallback adapter, so a null is returned before any enum matching or fallback
 * happens.
 */
val MessageTypeAdapter: JsonAdapter<MessageTypeDto?> = EnumJsonAdapter.create(MessageTypeDto::class.java)
    .withUnknownFallback(MessageTypeDto.UNKNOWN)
    .nullSafe()
