/*
 * Moshi adapter for RefundTypeDto that maps unrecognized type strings to UNKNOWN and passes JSON
 * null through as null.
 */
package com.callevik.attendee.features.tickets.dto.adapters

import com.callevik.tickets.data.list.dto.RefundTypeDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.EnumJsonAdapter

internal val RefundTypeAdapter: JsonAdapter<RefundTypeDto> = EnumJsonAdapter.create(RefundTypeDto::class.java)
    .withUnknownFallback(RefundTypeDto.UNKNOWN)
    .nullSafe()
