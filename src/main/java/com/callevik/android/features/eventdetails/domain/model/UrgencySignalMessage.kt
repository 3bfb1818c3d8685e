package com.callevik.android.features.eventdetails.domain.model

/**
 * Represents message-based urgency signals.
 */
enum class UrgencySignalMessage {
    /**
     * UrgencySignals holds a list of these, so several messages may apply at once.
     */
    FEW_TICKETS,
    GOING_FAST,
    SALES_END_SOON;
}
