/*
 * Holds an event's urgency categories and messages and trims them for display: filterByPriority
 * keeps at most MAX_URGENCY_SIGNALS_TO_SHOW signals in total, and filterIfSold drops messages when
 * the event is sold out. Both return new instances rather than changing this one.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

private const val MAX_URGENCY_SIGNALS_TO_SHOW = 2

@JsonClass(generateAdapter = true)
class UrgencySignalsDto(
    @Json(name = "categories")
    val categories: List<UrgencySignalCategoryDto> = emptyList(),
    @Json(name = "messages")
    val messages: List<UrgencySignalMessageDto> = emptyList()
) {
    // Messages take precedence; categories fill the remaining slots
    fun filterByPriority(): UrgencySignalsDto {
        // Example: messages [SALES_END_SOON, GOING_FAST] fill both slots, so categories get
        // take(0); a single message leaves one slot for the category with the smallest priority
        // value.
        val topMessages = messages
            .sortedBy { it.priority }
            .take(MAX_URGENCY_SIGNALS_TO_SHOW)
        val topCategories = categories
            .sortedBy { it.priority }
            .take(MAX_URGENCY_SIGNALS_TO_SHOW - topMessages.size)

        return UrgencySignalsDto(
            categories = topCategories,
            messages = topMessages
        )
    }

    fun filterIfSold(soldOut: Boolean): UrgencySignalsDto {
        // Only categories is passed, so messages takes its default empty list.
        return if (soldOut) UrgencySignalsDto(categories) else this
    }
}
