/*
 * An event's urgency badges as two lists, categories and messages, both empty by default; each
 * flag below only tests membership, so order and duplicates change nothing.
 */
package com.callevik.android.features.eventdetail.domain.model

data class UrgencySignals(
    val categories: List<UrgencySignalCategory> = emptyList(),
    val messages: List<UrgencySignalMessage> = emptyList(),
) {
    /**
     * False only when both lists are empty, as they are by default.
     */
    fun hasAvailableSignals(): Boolean = categories.isNotEmpty() || messages.isNotEmpty()

    val hasNewUrgencySignal: Boolean get() = UrgencySignalCategory.NEW in categories
    val hasPopularUrgencySignal: Boolean get() = UrgencySignalCategory.POPULAR in categories
    val hasFewTicketsLeftUrgencySignal: Boolean get() = UrgencySignalMessage.FEW_TICKETS in messages
    val hasSalesEndSoonUrgencySignal: Boolean get() = UrgencySignalMessage.SALES_END_SOON in messages
    val hasGoingFastUrgencySignal: Boolean get() = UrgencySignalMessage.GOING_FAST in messages
}
