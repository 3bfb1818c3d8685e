/*
 * Decodes urgency signal category strings from JSON into UrgencySignalCategoryDto constants.
 */
package com.callevik.android.features.eventdetail.data.dto.adapters

import com.callevik.android.features.eventdetail.data.dto.UrgencySignalCategoryDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.EnumJsonAdapter

/**
 * Categories the enum lacks decode to UNKNOWN rather than throwing, and null stays null.
 */
val UrgencySignalCategoryAdapter: JsonAdapter<UrgencySignalCategoryDto?> = EnumJsonAdapter.create(UrgencySignalCategoryDto::class.java)
    .withUnknownFallback(UrgencySignalCategoryDto.UNKNOWN)
    .nullSafe()
