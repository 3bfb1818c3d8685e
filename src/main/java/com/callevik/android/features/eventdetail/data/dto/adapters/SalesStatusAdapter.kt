/*
 * Maps sales status strings from JSON onto SalesStatusDto constants.
 */
package com.callevik.android.features.eventdetail.data.dto.adapters

import com.callevik.android.features.eventdetail.data.dto.SalesStatusDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.EnumJsonAdapter

/**
 * A sales status this enum lacks reads as UNKNOWN, and a JSON null reads as null.
 */
val SalesStatusAdapter: JsonAdapter<SalesStatusDto?> = EnumJsonAdapter.create(SalesStatusDto::class.java)
    .withUnknownFallback(SalesStatusDto.UNKNOWN)
    .nullSafe()
