package com.callevik.attendee.event.repository

/**
 * An [EventFeatureFlagRepository] is used to get various feature flags
 */
interface EventFeatureFlagRepository {

    /**
     * @return Returns true if it is enabled.
     */
    fun isDisplayRatingEnabled(): Boolean

    /**
     * @return Returns true if it is enabled.
     */
    fun isDisplayUrgencySignalsEnabled(): Boolean
}
