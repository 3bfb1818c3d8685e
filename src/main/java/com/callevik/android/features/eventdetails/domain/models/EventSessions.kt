/*
 * Represents an event's sessions as either one Single with ticketing, schedule and signals, or a
 * Repeating series of them.
 */
package com.callevik.android.features.eventdetails.domain.models

import com.callevik.android.features.eventdetails.model.Schedule
import com.callevik.android.features.eventdetails.model.Ticketing
import com.callevik.android.features.eventsignals.model.EventSignal

sealed class EventSessions {
    class Single(
        val ticketing: Ticketing,
        val schedule: Schedule,
        val urgencySignals: UrgencySignals,
        val eventSignal: EventSignal,
    ) : EventSessions()

    /**
     * Each session in a series reuses the Single shape, so every one carries its own ticketing,
     * schedule and signals.
     */
    class Repeating(
        val seriesId: String,
        val sessions: List<Single>,
        val nextPage: Map<String, String>,
    ) : EventSessions()
}
