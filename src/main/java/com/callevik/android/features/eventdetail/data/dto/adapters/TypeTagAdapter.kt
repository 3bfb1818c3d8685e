/*
 * Decodes tag type strings from JSON into TagTypeDto constants.
 */
package com.callevik.android.features.eventdetail.data.dto.adapters

import com.callevik.android.features.eventdetail.data.dto.TagTypeDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.EnumJsonAdapter

/**
 * Bound to TagTypeDto in MoshiExt; unknown names yield UNKNOWN and null yields null.
 */
val TypeTagAdapter: JsonAdapter<TagTypeDto?> = EnumJsonAdapter.create(TagTypeDto::class.java)
    .withUnknownFallback(TagTypeDto.UNKNOWN)
    .nullSafe()
