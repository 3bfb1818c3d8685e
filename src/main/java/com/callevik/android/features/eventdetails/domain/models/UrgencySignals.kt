/*
 * Bundles urgency categories and messages, both empty by default.
 */
package com.callevik.android.features.eventdetails.domain.models

data class UrgencySignals(
    val categories: List<UrgencySignalCategory> = emptyList(),
    val messages: List<UrgencySignalMessage> = emptyList(),
) {
    /**
     * True if either list has an entry, so a default-built instance gives false.
     */
    fun hasAvailableSignals(): Boolean = categories.isNotEmpty() || messages.isNotEmpty()
}
