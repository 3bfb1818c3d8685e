/*
 * Moshi adapter for BarcodeStatusDto that turns unrecognized status strings into UNKNOWN and JSON
 * null into a Kotlin null.
 */
package com.callevik.attendee.features.tickets.dto.adapters

import com.callevik.tickets.data.list.dto.BarcodeStatusDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.EnumJsonAdapter

internal val BarcodeStatusAdapter: JsonAdapter<BarcodeStatusDto> = EnumJsonAdapter.create(BarcodeStatusDto::class.java)
    .withUnknownFallback(BarcodeStatusDto.UNKNOWN)
    .nullSafe()
