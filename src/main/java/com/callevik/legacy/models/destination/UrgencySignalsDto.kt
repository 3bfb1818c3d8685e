/*
 * Trims an event's urgency signals: filterByPriority keeps at most two signals in total, with
 * messages taking precedence over categories, and filterIfSold drops the messages once the event
 * is sold out.
 */
package com.callevik.legacy.models.destination

import com.google.gson.annotations.SerializedName

private const val MAX_URGENCY_SIGNALS_TO_SHOW = 2

data class UrgencySignalsDto(
    @SerializedName("categories")
    val categories: List<UrgencySignalCategoryDto>,
    @SerializedName("messages")
    val messages: List<UrgencySignalMessageDto>
) {
    fun filterByPriority(): UrgencySignalsDto {
        // Gson may leave unknown message values as null entries
        val messages = messages.sortedBy { it?.priority }.take(MAX_URGENCY_SIGNALS_TO_SHOW)
        // Categories fill only the slots the messages leave free: one message leaves room for one
        // category, and two leave none.
        val categories = categories.sortedBy { it.priority }.take(MAX_URGENCY_SIGNALS_TO_SHOW - messages.size)
        return copy(categories = categories, messages = messages)
    }

    fun filterIfSold(soldOut: Boolean): UrgencySignalsDto {
        return if (soldOut) {
            // Categories are kept.
            copy(messages = emptyList())
        } else {
            this
        }
    }
}
