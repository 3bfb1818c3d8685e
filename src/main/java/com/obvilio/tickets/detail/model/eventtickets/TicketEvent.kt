/*
 * Holds one event's ticket details and decides whether the event is current or future by comparing
 * its end instant with now.
 */
package com.obvilio.tickets.detail.model.eventtickets

import com.callevik.android.language.core.time.ZonedDateTimeRange
import java.util.Calendar
import java.util.Date

data class TicketEvent(
	val id: String,
	val name: String,
	val url: String,
	val summary: String?,
	val imageUrl: String?,
	val isPreciseStart: Boolean,
	val organizer: TicketEventOrganizer?,
	val venue: TicketEventVenue?,
	val isOnlineEvent: Boolean,
	val free: Boolean,
	val refundInfo: TicketEventRefundInfo,
	val hideStartDate: Boolean,
	val digitalContentURL: String?,
	val start: Calendar?,
	val end: Calendar?,
	val timeZone: String,
	val zonedDateTimeRange: ZonedDateTimeRange?,
) {
	/**
	 * Calendar millis are absolute instants, so timeZone plays no part. With start 10:00 and no
	 * end, the event counts until 10:00 the next day. With neither start nor end, it counts as
	 * past.
	 */
	fun isCurrentOrFuture(): Boolean = getEndCompareMillis() > Date().time

	/**
	 * A null start falls back to 0, the epoch.
	 */
	private fun getStartCompareMillis(): Long = start?.time?.time ?: 0L

	// Without an end, the event is treated as lasting one day from its start.
	private fun getEndCompareMillis(): Long =
		end?.time?.time ?: (getStartCompareMillis() + 24 * 60 * 60 * 1000)
}
