/*
 * Moshi adapter for OrderStatusDto that maps unrecognized strings to UNKNOWN and passes JSON null
 * through as null.
 */
package com.callevik.attendee.features.tickets.dto.adapters

import com.callevik.tickets.data.list.dto.OrderStatusDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.EnumJsonAdapter

internal val OrderStatusAdapter: JsonAdapter<OrderStatusDto> = EnumJsonAdapter.create(OrderStatusDto::class.java)
.withUnknownFallback(OrderStatusDto.UNKNOWN)
.nullSafe()
