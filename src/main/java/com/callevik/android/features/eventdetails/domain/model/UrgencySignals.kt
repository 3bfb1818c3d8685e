package com.callevik.android.features.eventdetails.domain.model

/**
 * Represents urgency signals for an event.
 *
 * This data class encapsulates both categorical and message-based urgency signals.
 *
 * @property categories List of category-based signals
 * @property messages List of message-based signals
 */
data class UrgencySignals(
    val categories: List<UrgencySignalCategory> = emptyList(),
    val messages: List<UrgencySignalMessage> = emptyList(),
) {
    /**
     * Returns true if there are any urgency signals available.
     */
    fun hasAvailableSignals(): Boolean = categories.isNotEmpty() || messages.isNotEmpty()
}
