/*
 * Moshi adapter for RefundItemStatusDto that maps unknown status strings to UNKNOWN and passes
 * JSON null through as null.
 */
package com.callevik.attendee.features.tickets.dto.adapters

import com.callevik.tickets.data.list.dto.RefundItemStatusDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.EnumJsonAdapter

internal val RequestItemStatusAdapter: JsonAdapter<RefundItemStatusDto> = EnumJsonAdapter.create(RefundItemStatusDto::class.java)
    .withUnknownFallback(RefundItemStatusDto.UNKNOWN)
    .nullSafe()
