package com.callevik.android.features.eventdetails.domain.model

import com.callevik.android.features.eventsignals.model.EventSignal
import com.callevik.android.features.ticketselection.domain.model.TicketSelectionCompliance

/**
 * The Event API allows for two types of event:
 *   - single
 *   - repeating
 *
 * There is a built in pagination request for an event series, any number greater than 1 session.
 *
 * Given the schema for a single page of repeating event sessions differ slightly from the
 * schemas for a single event, we have two main types, single and repeating session.
 */
sealed class EventSessions(val seriesId: String = "") {
    /**
     * Whether this event is a series.
     */
    fun hasSeries(): Boolean = seriesId.isNotEmpty()

    /**
     * Whether this session has valid information.
     *
     * An empty series is considered invalid.
     */
    fun isValid() = when (this) {
        is Single -> true
        is Repeating -> sessions.isNotEmpty()
    }

    /**
     * Combines event sessions by concatenation (for repeating) or by respecting order (for single).
     */
    operator fun plus(other: EventSessions) = when (other) {
        is Single -> plus(other)
        is Repeating -> plus(other)
    }

    /**
     * Combines event sessions by concatenation (for repeating) or by respecting order (for single).
     */
    operator fun plus(other: Single): Repeating {
        // Single plus Single starts a two-item list. Repeating plus Single appends, so the order
        // of the calls is the session order.
        val sessions = when (this) {
            is Single -> listOf(this, other)
            is Repeating -> sessions + other
        }

        // A result built from Single has no series id and no next page. A result built from
        // Repeating keeps its own series id and next page.
        return when (this) {
            is Single -> Repeating("", sessions, emptyMap())
            is Repeating -> copy(sessions = sessions)
        }
    }

    /**
     * Combines event sessions by concatenation (for repeating) or by respecting order (for single).
     */
    operator fun plus(other: Repeating): Repeating {
        // The sessions on the left always come before other's sessions.
        val sessions = when (this) {
            is Single -> listOf(this) + other.sessions
            is Repeating -> sessions + other.sessions
        }

        // The series id and next page come from other, not from this, so the right operand sets
        // where paging continues.
        return other.copy(sessions = sessions)
    }

    /**
     Combines compliance status with this object.

     If the discount type is OpenDiscount, the override behaviour is used always using NonCompliant.
     */
    operator fun plus(compliance: TicketSelectionCompliance): EventSessions = when (this) {
        is Single -> Single(
            seriesId = seriesId,
            ticketing = ticketing,
            schedule = schedule,
            urgencySignals = urgencySignals,
            eventSignal = eventSignal,
            openDiscount = openDiscount,
            compliance = compliance
        )
        is Repeating -> Repeating(
            seriesId = seriesId,
            sessions = sessions.map { (it + compliance) as Single },
            nextPage = nextPage
        )
    }

    /**
     * Compliance is a constructor parameter only. The stored value is ticketSelectionCompliance,
     * which openDiscount can override.
     */
    class Single(
        seriesId: String = "",
        val ticketing: Ticketing,
        val schedule: Schedule,
        val urgencySignals: UrgencySignals,
        val eventSignal: EventSignal,
        val openDiscount: OpenDiscount,
        compliance: TicketSelectionCompliance = TicketSelectionCompliance.NonCompliant
    ) : EventSessions(seriesId) {
        /**
         * Any discount other than NoDiscount forces NonCompliant, whatever compliance was passed
         * in.
         */
        val ticketSelectionCompliance = if (openDiscount == OpenDiscount.NoDiscount) {
            compliance
        } else {
            TicketSelectionCompliance.NonCompliant
        }
    }

    /**
     * An empty sessions list makes isValid false even when seriesId is set.
     */
    class Repeating(
        seriesId: String,
        val sessions: List<Single>,
        val nextPage: Map<String, String>
    ) : EventSessions(seriesId) {
        /**
         * An empty next keeps the current nextPage, so a copy can never clear paging. seriesId is
         * always kept.
         */
        fun copy(
            sessions: List<Single>,
            next: Map<String, String> = emptyMap()
        ): Repeating = Repeating(
            seriesId = seriesId,
            sessions = sessions,
            nextPage = if (next.isEmpty()) this.nextPage else next
        )
    }
}
