/*
 * Maps AgeRestrictionDto to and from JSON strings; an unrecognized string decodes to UNKNOWN
 * instead of throwing, and JSON null stays null.
 */
package com.callevik.android.features.eventdetail.data.api.dto.adapter

import com.callevik.android.features.eventdetail.data.api.dto.AgeRestrictionDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.EnumJsonAdapter

val AgeRestrictionAdapter: JsonAdapter<AgeRestrictionDto> = EnumJsonAdapter
    .create(AgeRestrictionDto::class.java)
    .withUnknownFallback(AgeRestrictionDto.UNKNOWN)
    .nullSafe()
