/*
 * Maps nullable network DTOs for sales status and urgency onto the domain `EventSignal` and
 * `UrgencySignals`. Both functions accept a null receiver, so callers can pass optional JSON
 * fields directly.
 */
package com.callevik.android.features.search.data.datasource.dto

import com.callevik.android.features.eventsignals.model.EventSignal
import com.callevik.android.features.search.domain.model.search_result.UrgencySignals

/**
 * For example, `isFree = true` with SOLD_OUT gives FREE. `isFree` false or null with SOLD_OUT
 * gives SOLD_OUT. A null receiver with `isFree` not true gives NONE.
 */
fun EventSalesStatus?.toDomain(isFree: Boolean?): EventSignal {
    return when {
        isFree == true -> EventSignal.FREE
        else -> when (this?.salesStatus) {
            StatusDto.SOLD_OUT -> EventSignal.SOLD_OUT
            StatusDto.SALES_ENDED -> EventSignal.SALES_ENDED
            StatusDto.NOT_YET_ON_SALE -> EventSignal.NOT_YET_ON_SALE
            StatusDto.POSTPONED -> EventSignal.POSTPONED
            StatusDto.CANCELLED -> EventSignal.CANCELLED
            StatusDto.UNAVAILABLE, StatusDto.ON_SALE, null -> EventSignal.NONE
        }
    }
}

// The highest-priority (lowest value) message wins; categories are only used when there is no message.
fun UrgencySignalsDto?.toDomain(): UrgencySignals {
    // `minByOrNull` returns null for an empty list, so an empty messages list falls through to
    // categories. If the winning message is UNKNOWN, the result has no messages and categories are
    // still skipped.
    if (this?.messages?.minByOrNull(UrgencySignalMessageDto::priority) != null) {
        val message = this.messages.minByOrNull(UrgencySignalMessageDto::priority)
        return UrgencySignals(
            categories = emptyList(),
            messages = when (message) {
                UrgencySignalMessageDto.GOING_FAST -> listOf(UrgencySignals.Message.GoingFast)
                UrgencySignalMessageDto.FEW_TICKETS -> listOf(UrgencySignals.Message.FewTickets)
                UrgencySignalMessageDto.SALES_END_SOON -> listOf(UrgencySignals.Message.SalesEndSoon)
                UrgencySignalMessageDto.UNKNOWN, null -> emptyList()
            },
        )
    }

    // This step is reached only when the receiver is null or `messages` is null or empty.
    if (this?.categories?.minByOrNull(UrgencySignalCategoryDto::priority) != null) {
        val category = this.categories.minByOrNull(UrgencySignalCategoryDto::priority)
        return UrgencySignals(
            categories = when (category) {
                UrgencySignalCategoryDto.POPULAR -> listOf(UrgencySignals.Category.Popular)
                UrgencySignalCategoryDto.NEW -> listOf(UrgencySignals.Category.New)
                // EARLY_BIRD has no domain counterpart, so when it has the lowest priority the
                // result is empty.
                UrgencySignalCategoryDto.EARLY_BIRD, UrgencySignalCategoryDto.UNKNOWN, null -> emptyList()
            },
            messages = emptyList(),
        )
    }

    // This is the result for a null receiver, or when both lists are null or empty.
    return UrgencySignals(
        categories = emptyList(),
        messages = emptyList(),
    )
}
