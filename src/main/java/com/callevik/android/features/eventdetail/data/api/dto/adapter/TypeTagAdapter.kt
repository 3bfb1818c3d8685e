/*
 * Reads and writes TagTypeDto as JSON strings, with UNKNOWN for unmatched strings and null passed
 * through by the nullSafe wrapper.
 */
package com.callevik.android.features.eventdetail.data.api.dto.adapter

import com.callevik.android.features.eventdetail.data.api.dto.TagTypeDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.EnumJsonAdapter

val TypeTagAdapter: JsonAdapter<TagTypeDto> = EnumJsonAdapter
    .create(TagTypeDto::class.java)
    .withUnknownFallback(TagTypeDto.UNKNOWN)
    .nullSafe()
