/*
 * Contract for a callable returning the Google Analytics tracker id.
 */
package com.callevik.attendee.analytics

interface GetGoogleAnalyticsTrackerId {
    operator fun invoke(): String
}
