/*
 * Room DAO for stored attendees (tickets), plus helpers that join them with stored
 * DestinationEvents. setAllTickets makes the table match a fresh list. allTickets and
 * getTicketsForEvent group attendees under their event as EventTickets. The two LiveData
 * properties feed the upcoming and past lists by comparing event start dates with today's date.
 * The grouping helpers read events and attendees through AttendeeRoom.instance, so
 * AttendeeRoom.init must have run first.
 */
package com.callevik.attendee.legacy.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.lifecycle.LiveData
import androidx.room.Query
import com.callevik.attendee.legacy.collection.comparator.ticketsComparator
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.sublists
import com.callevik.legacy.models.attendee.DestinationAttendee
import com.callevik.legacy.models.collection.EventTickets
import com.callevik.legacy.models.destination.DestinationEvent
import java.text.SimpleDateFormat
import java.util.GregorianCalendar
import java.util.Locale

@Dao
abstract class AttendeeDao {

    /**
     * Replaces the stored set with tickets. Conflicting rows are overwritten by the REPLACE
     * insert, then each stored row whose attendeeId is not in the list is deleted one at a time,
     * so an empty list deletes every row.
     */
    fun setAllTickets(tickets: List<DestinationAttendee>) {
        val ticketIds = tickets.map { it.attendeeId }.toList()

        insert(tickets)

        val persisted = allAttendees()
        persisted.forEach { ticket ->
            if (ticket.attendeeId !in ticketIds) {
                delete(listOf(ticket))
            }
        }
    }

    /**
     * Synchronized on this DAO instance, so concurrent calls run one after another.
     */
    @Synchronized
    fun allTickets(): List<EventTickets> {
        val attendees = allAttendees()

        val distinctEventIds = attendees
            .map { it.eventId }
            .toSet()
            .toList()

        // Load the events in chunks of 50 ids per query.
        val events: MutableList<DestinationEvent> = mutableListOf()
        // The last chunk may hold fewer than 50 ids; with no attendees there are no chunks, no
        // event queries and an empty result.
        val eventSubLists = distinctEventIds.sublists(50)
        eventSubLists.forEach { subList ->
            events.addAll(AttendeeRoom.instance.destinationEventDao.getEvents(subList))
        }
        // Index the events by their id
        val eventMap = events.associateBy { it.destinationId }

        // Grouping the original attendee list by event id
        val ticketMap = linkedMapOf<String, EventTickets>()
        // An attendee whose event isn't stored is logged and dropped without creating an entry, so
        // each later attendee of that event logs again. Example: attendees a1(e1), a2(e2) and
        // a3(e1), with e2 not stored, give one EventTickets for e1 holding a1 and a3.
        attendees.forEach { attendee ->
            val eventId = attendee.eventId
            if (!ticketMap.containsKey(eventId)) {
                val event = eventMap[eventId]
                if (event == null) {
                    ELog.e("Null event building tickets list. id : ".plus(eventId), Exception())
                    return@forEach
                }
                ticketMap[eventId] = EventTickets(event = event)
            }
            // The !! holds because the entry either already existed or was just added above.
            ticketMap[eventId]!!.attendees.add(attendee)
        }

        val tickets = ticketMap.values.toMutableList()
        // The final order comes from ticketsComparator, not from the map's first-seen order.
        tickets.sortWith(ticketsComparator)
        return tickets
    }

    /** Whether the user holds tickets for the event. */
    fun hasAttendeesForEvent(eventId: String): Boolean = getAttendeesForEvent(eventId).isNotEmpty()

    /**
     * Returns null when the event has no attendees or its DestinationEvent isn't stored; attendees
     * come in id order.
     */
    fun getTicketsForEvent(eventId: String): EventTickets? {
        val tickets = AttendeeRoom.instance.attendeeDao.getAttendeesForEvent(eventId)
        if (tickets.isEmpty()) {
            ELog.i("No tickets in the database for this event")
            return null
        }
        // The query gives every row the same eventId, so the first row's id stands for all of
        // them.
        val event = AttendeeRoom.instance.destinationEventDao.getEvent(tickets[0].eventId)
        return EventTickets(event ?: return null)
            .also { eventTickets -> eventTickets.attendees.addAll(tickets) }
    }

    /**
     * Conflicting rows are replaced, which lets setAllTickets refresh tickets that are already
     * stored.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(attendees: List<DestinationAttendee>)

    /**
     * Room matches the rows to delete by primary key.
     */
    @Delete
    abstract fun delete(attendees: List<DestinationAttendee>)

    @Query("SELECT * FROM attendees")
    protected abstract fun allAttendees(): List<DestinationAttendee>

    @Query("SELECT * FROM attendees WHERE event_id = :eventId ORDER BY id")
    protected abstract fun getAttendeesForEvent(eventId: String): List<DestinationAttendee>

    @Query("SELECT * FROM attendees WHERE order_id = :orderId ORDER BY id")
    abstract fun getAttendeesForOrder(orderId: String): List<DestinationAttendee>

    @Query("DELETE FROM attendees")
    abstract fun deleteAllTickets()

    /** Events with tickets that start on or after the date (yyyy-MM-dd), with their start and ticket count. */
    @Query("SELECT destination_events.id AS eventId, destination_events.start_date AS startDate, destination_events.start_time AS startTime, COUNT(*) AS count FROM destination_events JOIN attendees ON destination_events.id = attendees.event_id WHERE destination_events.start_date >= :startDate GROUP BY destination_events.id")
    abstract fun eventsWithTickets(startDate: String): LiveData<List<SaveStateDao.EventIdAndDate>>

    /** Events with tickets that started before the date (yyyy-MM-dd). */
    @Query("SELECT destination_events.id AS eventId, destination_events.start_date AS startDate, destination_events.start_time AS startTime, COUNT(*) AS count FROM destination_events JOIN attendees ON destination_events.id = attendees.event_id WHERE destination_events.start_date < :startDate GROUP BY destination_events.id")
    abstract fun pastEventsWithTickets(startDate: String): LiveData<List<SaveStateDao.EventIdAndDate>>

    /** The tickets of today's and later events (the tickets list's upcoming tab). */
    val currentFutureTickets: LiveData<List<SaveStateDao.EventIdAndDate>>
        get() = eventsWithTickets(today())

    /** The tickets of past events (the tickets list's past tab). */
    val pastEventTickets: LiveData<List<SaveStateDao.EventIdAndDate>>
        get() = pastEventsWithTickets(today())

    /**
     * Locale.US keeps the digits ASCII, and the date uses the device's default time zone. The
     * yyyy-MM-dd text sorts in date order as a string, which the >= and < filters on start_date
     * rely on. As a result, today's events count as upcoming, not past, and a NULL start_date
     * matches neither query.
     */
    private fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(GregorianCalendar.getInstance().time)
}
