/*
 * Unit tests of Order, built by one helper that varies only the start text and the pending set:
 * one checks the date conversion, the other merging with + and answer.
 */
package com.obvilio.tickets.list.models

import org.junit.Assert.assertEquals
import org.junit.Test

class OrderTest {

    private fun order(start: String, pending: Set<String>) = Order(
        id = "event-1",
        lastUpdated = "2025-05-01T10:00:00Z",
        startDateText = start,
        endDateText = null,
        pending = pending,
        event = Event(
            id = "event-1", name = "Concert", summary = "", url = "", online = false, free = true, image = "",
            organizer = Organizer.NoOrganizer, venue = Venue.NoVenue, refundPolicy = RefundPolicy.FLEXIBLE,
            digitalContent = DigitalContent.NotOnline,
        ),
        tickets = emptyList(),
        refunds = emptyMap(),
    )

    @Test
    fun `the stored date is the event start in UTC, so the local past and upcoming split compares instants`() {
        // 19:00 at UTC−4 is 23:00 UTC, so date holds that instant written in UTC with a Z.
        assertEquals("2025-06-01T23:00:00Z", order("2025-06-01T19:00:00-04:00", emptySet()).date)
    }

    @Test
    fun `merging two copies of an event keeps both pending orders, and answering one clears it`() {
        val merged = order("2025-06-01T19:00:00-04:00", setOf("o1")) + order("2025-06-01T19:00:00-04:00", setOf("o2"))

        assertEquals(setOf("o1", "o2"), merged.pending)
        // answer("o1") leaves only o2 pending in its result.
        assertEquals(setOf("o2"), merged.answer("o1").pending)
    }
}
