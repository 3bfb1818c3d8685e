package com.callevik.attendee.rebranding.analytics

/**
 * Detects screens the user comes back to soon after entering them without doing much there.
 */
interface RevisitWithoutActionTracker {
    /**
     * Call when entering a screen defined by [name]
     */
    fun featureEntered(name: String)

    /**
     * Call on any user interaction where the feature
     * is defined by [name]
     */
    fun userInteractedInFeature(name: String)
}
