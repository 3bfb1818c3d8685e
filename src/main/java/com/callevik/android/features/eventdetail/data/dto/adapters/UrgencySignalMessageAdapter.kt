/*
 * Decodes urgency signal message strings from JSON into UrgencySignalMessageDto constants.
 */
package com.callevik.android.features.eventdetail.data.dto.adapters

import com.callevik.android.features.eventdetail.data.dto.UrgencySignalMessageDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.EnumJsonAdapter

/**
 * Unlisted messages become UNKNOWN; nullSafe checks for null first and returns null.
 */
val UrgencySignalMessageAdapter: JsonAdapter<UrgencySignalMessageDto?> = EnumJsonAdapter.create(UrgencySignalMessageDto::class.java)
    .withUnknownFallback(UrgencySignalMessageDto.UNKNOWN)
    .nullSafe()
