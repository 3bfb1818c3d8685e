/*
 * Turns nullable urgency-signal DTOs into the domain model, keeping only the categories and
 * messages the domain supports. Unsupported or unknown entries become null in the private enum
 * mappers, and mapNotNull drops them. For example, [EARLY_BIRD, POPULAR] becomes [POPULAR].
 */
package com.callevik.android.features.eventdetail.data.api.dto.mapper

import com.callevik.android.features.eventdetail.data.api.dto.UrgencySignalCategoryDto
import com.callevik.android.features.eventdetail.data.api.dto.UrgencySignalMessageDto
import com.callevik.android.features.eventdetail.data.api.dto.UrgencySignalsDto
import com.callevik.android.features.eventdetail.domain.model.UrgencySignalCategory
import com.callevik.android.features.eventdetail.domain.model.UrgencySignalMessage
import com.callevik.android.features.eventdetail.domain.model.UrgencySignals

/**
 * A null DTO gives a default UrgencySignals() instead of failing, so callers can pass a missing
 * field straight through.
 */
fun UrgencySignalsDto?.toDomain(): UrgencySignals =
    if (this == null) {
        UrgencySignals()
    } else {
        UrgencySignals(
            categories = categories.mapNotNull { it.toDomain() },
            messages = messages.mapNotNull { it.toDomain() }
        )
    }

/**
 * This when is exhaustive over the enum with no else branch, so adding a DTO constant forces a
 * choice here at compile time.
 */
private fun UrgencySignalCategoryDto.toDomain(): UrgencySignalCategory? =
    when (this) {
        // Early-bird has no domain counterpart and is dropped, just like UNKNOWN.
        UrgencySignalCategoryDto.EARLY_BIRD -> null
        UrgencySignalCategoryDto.POPULAR -> UrgencySignalCategory.POPULAR
        UrgencySignalCategoryDto.NEW -> UrgencySignalCategory.NEW
        UrgencySignalCategoryDto.UNKNOWN -> null
    }

/**
 * UNKNOWN is the only message dropped; the other three map one to one.
 */
private fun UrgencySignalMessageDto.toDomain(): UrgencySignalMessage? =
    when (this) {
        UrgencySignalMessageDto.FEW_TICKETS -> UrgencySignalMessage.FEW_TICKETS
        UrgencySignalMessageDto.GOING_FAST -> UrgencySignalMessage.GOING_FAST
        UrgencySignalMessageDto.SALES_END_SOON -> UrgencySignalMessage.SALES_END_SOON
        UrgencySignalMessageDto.UNKNOWN -> null
    }
