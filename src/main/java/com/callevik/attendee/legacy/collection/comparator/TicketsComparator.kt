package com.callevik.attendee.legacy.collection.comparator

import com.callevik.legacy.models.collection.EventTickets

/**
 * Order of the tickets list: current and upcoming events first, by ascending start, then past
 * events by descending start (the most recent first). Events without a start sort last in their
 * group.
 */
val ticketsComparator: Comparator<EventTickets> = Comparator { first, second ->
    val firstUpcoming = first.event.isCurrentOrFuture()
    val secondUpcoming = second.event.isCurrentOrFuture()
    val firstStart = first.event.getStart()
    val secondStart = second.event.getStart()
    when {
        firstUpcoming != secondUpcoming -> if (firstUpcoming) -1 else 1
        firstStart == null || secondStart == null -> compareValues(firstStart == null, secondStart == null)
        firstUpcoming -> firstStart.compareTo(secondStart)
        else -> secondStart.compareTo(firstStart)
    }
}
