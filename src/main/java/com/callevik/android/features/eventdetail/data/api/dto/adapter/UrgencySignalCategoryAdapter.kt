/*
 * Maps UrgencySignalCategoryDto to and from JSON strings; a string that matches no constant
 * decodes to UNKNOWN, and nullSafe lets JSON null read and write as null.
 */
package com.callevik.android.features.eventdetail.data.api.dto.adapter

import com.callevik.android.features.eventdetail.data.api.dto.UrgencySignalCategoryDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.EnumJsonAdapter

val UrgencySignalCategoryAdapter: JsonAdapter<UrgencySignalCategoryDto> = EnumJsonAdapter.create(
    UrgencySignalCategoryDto::class.java
).withUnknownFallback(UrgencySignalCategoryDto.UNKNOWN).nullSafe()
