package com.callevik.attendee.react.bridge.user.location

/**
 * Gets the most up to date locationing state used in the application.
 */
interface GetCurrentReactLocation {
    /**
     * Suspends so callers can wait for the current state instead of reading a cached value.
     */
    suspend operator fun invoke(): ReactLocation?

}
