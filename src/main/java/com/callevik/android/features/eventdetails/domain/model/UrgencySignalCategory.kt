package com.callevik.android.features.eventdetails.domain.model

/**
 * Represents categories for urgency signals in event details.
 */
enum class UrgencySignalCategory {
    /**
     * Several categories may apply at once, since UrgencySignals holds a list of them.
     */
    POPULAR,
    NEW,
    EARLY_BIRD
}
