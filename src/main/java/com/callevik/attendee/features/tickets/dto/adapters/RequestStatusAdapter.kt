/*
 * Moshi adapter for RefundRequestStatusDto that maps unknown status strings to UNKNOWN and passes
 * JSON null through as null.
 */
package com.callevik.attendee.features.tickets.dto.adapters

import com.callevik.tickets.data.list.dto.RefundRequestStatusDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.EnumJsonAdapter

internal val RequestStatusAdapter: JsonAdapter<RefundRequestStatusDto> = EnumJsonAdapter.create(RefundRequestStatusDto::class.java)
    .withUnknownFallback(RefundRequestStatusDto.UNKNOWN)
    .nullSafe()
