/*
 * Contract for reporting the event id whose detail screen was created.
 */
package com.callevik.android.features.eventdetail.analytics

interface EventDetailScreenCreatedTracker {
    fun onEventDetailScreenCreated(eventId: String)
}
