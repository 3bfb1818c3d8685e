/*
 * A single-method interface that returns a tracker id string when invoked.
 */
package com.callevik.attendee.legacy.analytics

fun interface GetGoogleAnalyticsTrackerId {
    operator fun invoke(): String
}
