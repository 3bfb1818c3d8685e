/*
 * Domain model for an event's sessions: either one Single session or a Repeating list of them.
 * Derived values such as first, currency, count and validity are computed lazily on first read by
 * switching on the subclass. Repeating.sessions must therefore be assigned before first, currency,
 * by, valid or count is read, and none of them is recomputed afterwards. Paging applies only to
 * Repeating, and only when nextPage holds entries.
 */
package com.callevik.android.features.eventdetail.domain.model

import com.callevik.android.features.eventsignals.model.EventSignal
import com.callevik.android.language.core.time.DateTimeRange

internal sealed class EventSessions(val seriesId: String = "", val nextPage: Map<String, String> = emptyMap()) {

    val first by lazy {
        when (val sessions = this) {
            is Repeating -> sessions.sessions.firstOrNull()
            is Single -> sessions
        }
    }

    val hasNextPage by lazy {
        when (val sessions = this) {
            is Repeating -> nextPage.isNotEmpty()
            is Single -> false
        }
    }

    /**
     * Empty string when there is no first session or its pricing has no currency.
     */
    val currency by lazy { first?.ticketing?.pricing?.currency ?: "" }
    val by by lazy { first?.ticketing?.by ?: "" }
    val hasSeries by lazy { seriesId.isNotEmpty() }
    val valid by lazy {
        when (val sessions = this) {
            is Repeating -> sessions.sessions.isNotEmpty()
            is Single -> true
        }
    }
    val count by lazy {
        when (val sessions = this) {
            is Repeating -> sessions.sessions.size
            is Single -> 1
        }
    }

    class Single(
        seriesId: String,
        val id: String,
        val ticketing: Ticketing,
        val schedule: DateTimeRange,
        val urgencySignals: UrgencySignals,
        val eventSignal: EventSignal,
        val discount: EventDiscount,
        val url: String,
        val digitalUrl: String,
        val isPromoCode: Boolean,
        val venue: Venue
    ) : EventSessions(seriesId)

    class Repeating protected constructor() : EventSessions() {
        lateinit var sessions: List<Single>
    }
}
