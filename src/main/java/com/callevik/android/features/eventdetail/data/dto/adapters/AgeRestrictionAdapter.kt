/*
 * Decodes age restriction strings from JSON into AgeRestrictionDto constants for Moshi.
 */
package com.callevik.android.features.eventdetail.data.dto.adapters

import com.callevik.android.features.eventdetail.data.dto.AgeRestrictionDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.EnumJsonAdapter

/**
 * An unrecognized string becomes UNKNOWN instead of throwing, and a JSON null reads as null.
 */
val AgeRestrictionAdapter: JsonAdapter<AgeRestrictionDto?> = EnumJsonAdapter.create(AgeRestrictionDto::class.java)
    .withUnknownFallback(AgeRestrictionDto.UNKNOWN)
    .nullSafe()
