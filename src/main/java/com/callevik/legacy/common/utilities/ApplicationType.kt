package com.callevik.legacy.common.utilities

/**
 * An enum for easily determining what type of app a user is on.
 */
enum class ApplicationType {
    ORGANIZER, // The organizer (host) app.
    ATTENDEE, // The attendee app.
    /**
     * Chosen by applicationType when the package name contains neither keyword.
     */
    OTHER, // This is the default category
}
