/*
 * Turns nullable urgency-signal transfer objects into the domain model. The public entry point
 * handles a null input, and two private mappings translate each category and message constant one
 * to one.
 */
package com.callevik.android.features.eventdetails.data.dto.mapper

import com.callevik.android.features.eventdetails.domain.model.UrgencySignalCategory
import com.callevik.android.features.eventdetails.domain.model.UrgencySignalMessage
import com.callevik.android.features.eventdetails.domain.model.UrgencySignals
import com.callevik.legacy.models.destination.UrgencySignalCategoryDto
import com.callevik.legacy.models.destination.UrgencySignalMessageDto
import com.callevik.legacy.models.destination.UrgencySignalsDto

/**
 * A null input gives a default-constructed UrgencySignals instead of null, so this function's
 * result never needs a null check.
 */
internal fun UrgencySignalsDto?.toDomain() =
    if (this != null) {
        // Null message entries are dropped before mapping, while categories are mapped one for one
        // in their original order.
        UrgencySignals(
            categories = categories.map { it.toDomain() },
            messages = messages.filterNotNull().map { it.toDomain() },
        )
    } else {
        UrgencySignals()
    }

/**
 * Neither when has an else branch, so adding a constant to either DTO enum stops compilation until
 * a mapping is added here.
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
