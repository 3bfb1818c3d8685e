/*
 * Reports to Datadog RUM that an event detail screen was created. Each call starts a view keyed
 * "EventDetail" and attaches the event id as an attribute.
 */
package com.callevik.android.features.eventdetail.analytics

import com.datadog.android.rum.GlobalRumMonitor

class DatadogEventDetailScreenCreatedTracker : EventDetailScreenCreatedTracker {
    override fun onEventDetailScreenCreated(eventId: String) {
        GlobalRumMonitor
            .get()
            .startView(
                /* key = */ "EventDetail",
                /* name = */ "onEventDetailScreenCreated",
                /* attributes = */
                mapOf(
                    "eventId" to eventId,
                ),
            )
    }
}
