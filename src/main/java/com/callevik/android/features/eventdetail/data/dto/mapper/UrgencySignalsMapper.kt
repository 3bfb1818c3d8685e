/*
 * Converts urgency signal DTOs to the domain model, dropping categories and messages whose value
 * is UNKNOWN.
 */
package com.callevik.android.features.eventdetail.data.dto.mapper

import com.callevik.android.features.eventdetail.data.dto.UrgencySignalCategoryDto
import com.callevik.android.features.eventdetail.data.dto.UrgencySignalMessageDto
import com.callevik.android.features.eventdetail.data.dto.UrgencySignalsDto
import com.callevik.android.features.eventdetail.domain.model.UrgencySignalCategory
import com.callevik.android.features.eventdetail.domain.model.UrgencySignalMessage
import com.callevik.android.features.eventdetail.domain.model.UrgencySignals

@Suppress("ktlint:standard:function-naming")
internal fun UrgencySignalsDto?.`toDomain`(): UrgencySignals {
    // A null DTO gives a default UrgencySignals.
    if (this == null) return UrgencySignals()
    // mapNotNull drops each entry whose mapper returns null, so a list of POPULAR and UNKNOWN
    // yields only POPULAR.
    return UrgencySignals(
        categories = categories.mapNotNull { category ->
            category.toDomain()
        },
        messages = messages.mapNotNull { message ->
            message.toDomain()
        },
    )
}

/**
 * UNKNOWN maps to null so that it can be filtered out. Listing every value without an else branch
 * makes a new DTO value a compile error here.
 */
private fun UrgencySignalCategoryDto.toDomain(): UrgencySignalCategory? = when (this) {
    UrgencySignalCategoryDto.POPULAR -> UrgencySignalCategory.POPULAR
    UrgencySignalCategoryDto.NEW -> UrgencySignalCategory.NEW
    UrgencySignalCategoryDto.EARLY_BIRD -> UrgencySignalCategory.EARLY_BIRD
    UrgencySignalCategoryDto.UNKNOWN -> null
}

/**
 * Messages follow the same rule, with UNKNOWN becoming null.
 */
private fun UrgencySignalMessageDto.toDomain(): UrgencySignalMessage? = when (this) {
    UrgencySignalMessageDto.FEW_TICKETS -> UrgencySignalMessage.FEW_TICKETS
    UrgencySignalMessageDto.GOING_FAST -> UrgencySignalMessage.GOING_FAST
    UrgencySignalMessageDto.SALES_END_SOON -> UrgencySignalMessage.SALES_END_SOON
    UrgencySignalMessageDto.UNKNOWN -> null
}
