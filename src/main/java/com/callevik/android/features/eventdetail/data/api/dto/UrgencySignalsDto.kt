package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Urgency signals sent by the backend to the client, split into categories and messages.
 */
@JsonClass(generateAdapter = true)
class UrgencySignalsDto(
    @Json(name = "categories")
    val categories: List<UrgencySignalCategoryDto> = emptyList(),

    @Json(name = "messages")
    val messages: List<UrgencySignalMessageDto> = emptyList()
) {
    // Keeps only the first signal in urgency order.
    fun filterByPriority(): UrgencySignalsDto {
        // Messages and categories are ranked in one list, so the single survivor may come from
        // either, leaving the other list empty.
        val prioritizedResponse: List<Priorizable> = (messages + categories)
            .sortedBy(urgencyComparator)
            .take(1)
        return UrgencySignalsDto(
            messages = prioritizedResponse.filterIsInstance<UrgencySignalMessageDto>(),
            categories = prioritizedResponse.filterIsInstance<UrgencySignalCategoryDto>()
        )
    }
}
