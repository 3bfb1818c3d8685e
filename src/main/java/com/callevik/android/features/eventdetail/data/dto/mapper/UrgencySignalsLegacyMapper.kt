/*
 * Converts legacy urgency signal DTOs to the domain model, translating each category and message
 * enum one to one.
 */
package com.callevik.android.features.eventdetail.data.dto.mapper

import com.callevik.android.features.eventdetail.domain.model.UrgencySignalCategory
import com.callevik.android.features.eventdetail.domain.model.UrgencySignalMessage
import com.callevik.android.features.eventdetail.domain.model.UrgencySignals
import com.callevik.legacy.models.destination.UrgencySignalCategoryDto
import com.callevik.legacy.models.destination.UrgencySignalMessageDto
import com.callevik.legacy.models.destination.UrgencySignalsDto

@Suppress("ktlint:standard:function-naming")
internal fun UrgencySignalsDto?.`toDomain`(): UrgencySignals {
    // A missing DTO gives a default UrgencySignals rather than null.
    if (this == null) return UrgencySignals()
    // Null messages are dropped before mapping, while categories are mapped as they come.
    return UrgencySignals(
        categories = categories.map { category ->
            category.toDomain()
        },
        messages = messages.filterNotNull().map { message ->
            message.toDomain()
        },
    )
}

/**
 * These when expressions list every value with no else branch, so a new DTO value will not compile
 * until it is mapped here.
 */
private fun UrgencySignalCategoryDto.toDomain() = when (this) {
    UrgencySignalCategoryDto.POPULAR -> UrgencySignalCategory.POPULAR
    UrgencySignalCategoryDto.NEW -> UrgencySignalCategory.NEW
    UrgencySignalCategoryDto.EARLY_BIRD -> UrgencySignalCategory.EARLY_BIRD
}

private fun UrgencySignalMessageDto.toDomain() = when (this) {
    UrgencySignalMessageDto.FEW_TICKETS -> UrgencySignalMessage.FEW_TICKETS
    UrgencySignalMessageDto.GOING_FAST -> UrgencySignalMessage.GOING_FAST
    UrgencySignalMessageDto.SALES_END_SOON -> UrgencySignalMessage.SALES_END_SOON
}
