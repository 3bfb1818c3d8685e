package com.callevik.android.features.eventdetail.data.api.dto

/**
 * Ranks urgency signals, most urgent first: the ticket messages (sales end soon, few tickets,
 * going fast), then the categories (popular, new, early bird); unknown values come last.
 */
internal val urgencyComparator: (Priorizable) -> Int = { signal ->
    when (signal) {
        UrgencySignalMessageDto.SALES_END_SOON -> 0
        UrgencySignalMessageDto.FEW_TICKETS -> 1
        UrgencySignalMessageDto.GOING_FAST -> 2
        UrgencySignalCategoryDto.POPULAR -> 3
        UrgencySignalCategoryDto.NEW -> 4
        UrgencySignalCategoryDto.EARLY_BIRD -> 5
        else -> 6
    }
}
