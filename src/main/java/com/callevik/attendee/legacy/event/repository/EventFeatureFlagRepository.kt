package com.callevik.attendee.legacy.event.repository

/**
 * A Feature Flag repository that can be used to determine if a given
 * feature is enabled or not.
 */
interface EventFeatureFlagRepository {
    /**
     * Determines if the app is allowed to display Attendee Ratings
     */
    fun isDisplayRatingEnabled(): Boolean

    /**
     * Determines if the app is allowed to display urgency signals on the event detail screen
     */
    fun isDisplayUrgencySignalsEnabled(): Boolean
}
