/*
 * Reads and writes SalesStatusDto as JSON strings, substituting UNKNOWN for any unmatched string
 * and tolerating null in both directions.
 */
package com.callevik.android.features.eventdetail.data.api.dto.adapter

import com.callevik.android.features.eventdetail.data.api.dto.SalesStatusDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.EnumJsonAdapter

val SalesStatusAdapter: JsonAdapter<SalesStatusDto> = EnumJsonAdapter.create(
    SalesStatusDto::class.java
).withUnknownFallback(SalesStatusDto.UNKNOWN).nullSafe()
