/*
 * Room data access for stored attendee tickets, mixing generated SQL with hand-written methods
 * that join attendees to their DestinationEvent rows through AttendeeRoom.instance, so
 * AttendeeRoom.init must have run first. setAllTickets replaces the stored set, allTickets groups
 * every attendee under its event and orders the groups, and the event and order lookups each build
 * one group. The date queries return LiveData and compare a yyyy-MM-dd string for today against
 * DestinationEvent.start.
 */
package com.callevik.attendee.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.callevik.attendee.database.SaveStateDao.EventIdAndDate
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.sublists
import com.callevik.models.destination.DestinationAttendee
import com.callevik.models.destination.DestinationEvent
import com.callevik.models.destination.EventTickets

import java.text.SimpleDateFormat
import java.util.GregorianCalendar
import java.util.Locale

@Dao
abstract class AttendeeDao {

    /**
     * Upserts first, then removes stored rows whose id is absent from the new list; e.g. stored
     * {a, b} with new {b, c} leaves {b, c}, and an empty list deletes every row it examines. Only
     * the rows allAttendees returns, at most 10000, are examined.
     */
    fun setAllTickets(tickets: List<DestinationAttendee>) {
        // get all the attendee ids from the new ticket list
        val attendeeIdsToDelete = tickets.map { it.attendeeId }

        // add all new tickets to the db
        insert(tickets)

        // The list holds the ids to keep; each stored row is checked by a linear scan and each
        // miss is deleted with its own call.
        allAttendees().forEach {
            if (it.attendeeId !in attendeeIdsToDelete) {
                // this stored ticket is not in the new list, so it gets deleted
                delete(listOf(it))
            }
        }
    }

    /**
     * Locks on this DAO instance, so concurrent allTickets calls run one at a time; the other
     * methods do not take this lock.
     */
    @Synchronized
    fun allTickets(): List<EventTickets> {
        val attendees = allAttendees()
        // toSet removes duplicate event ids so each event is fetched once.
        val eventIds = attendees.map { it.eventId }.toSet().toList()
        val destEvents = mutableListOf<DestinationEvent>()
        eventIds.sublists(50).forEach { ids -> // events are queried in chunks of 50 ids
            val events = AttendeeRoom.instance.destinationEventDao.getEvents(ids)
            destEvents.addAll(events)
        }
        // Keyed by destinationId, which must equal attendee.eventId for the lookup below to find
        // it.
        val destEventsMap = destEvents.associateBy { it.destinationId }
        val eventTicketsMap = mutableMapOf<String, EventTickets>()

        attendees.forEach { attendee ->
            val eventId = attendee.eventId
            // The first attendee of an event creates its group; if the event row is missing, that
            // attendee is logged and skipped, and every later attendee of that event repeats the
            // same path.
            if (!eventTicketsMap.contains(eventId)) {
                destEventsMap[eventId]?.let {
                    eventTicketsMap[eventId] = EventTickets(it)
                } ?: run {
                    ELog.e("Null event building tickets list. id : $eventId", Exception())
                    return@forEach // from forEach
                }
            }
            // The !! cannot fail here, since the group was either present or just created and the
            // missing case returned above.
            eventTicketsMap[eventId]!!.attendees.add(attendee)
        }

        return eventTicketsMap.values.sortedWith(Comparator { eventTicket1: EventTickets, eventTicket2: EventTickets ->
            // current and future events ascending, then past events descending
            when {
                eventTicket1.event.start != null && eventTicket1.event.isCurrentOrFuture()
                        && eventTicket2.event.isCurrentOrFuture() -> {
                    // Both current or future: ascending by start; only the first start is checked
                    // for null.
                    eventTicket1.event.start!!.compareTo(eventTicket2.event.start)
                }
                eventTicket2.event.start != null && !eventTicket1.event.isCurrentOrFuture()
                        && !eventTicket2.event.isCurrentOrFuture() -> {
                    // Both past: arguments are swapped for descending order; e.g. starts 3 and 5
                    // put 5 first.
                    eventTicket2.event.start!!.compareTo(eventTicket1.event.start)
                }
                // Mixed pairs put the current or future group first; this branch also catches
                // both-current pairs whose first start is null, which return -1.
                eventTicket1.event.isCurrentOrFuture() -> -1
                else -> 1
            }
        })
    }

    /**
     * Returns null when the event has no stored attendees or when its DestinationEvent row is
     * missing.
     */
    fun getTicketsForEvent(eventId: String): EventTickets? {
        val attendeeList = AttendeeRoom.instance.attendeeDao.getAttendeesForEvent(eventId)
        if (attendeeList.isEmpty()) {
            ELog.i("No tickets in the database for this event")
            return null
        }
        val eventTickets = AttendeeRoom.instance.destinationEventDao.getEvent(attendeeList[0].eventId)?.let {
            EventTickets(it).apply {
                attendees.addAll(attendeeList)
            }
        }
        return eventTickets
    }

    /**
     * The event comes from the first attendee only, so attendees of an order that span several
     * events are all grouped under that first event.
     */
    fun getTicketsForOrder(orderId: String): EventTickets? {
        val attendeeList = AttendeeRoom.instance.attendeeDao.getAttendeesForOrder(orderId)
        if (attendeeList.isEmpty()) {
            ELog.i("No tickets in the database for this order: $orderId")
            return null
        }
        val eventTickets = AttendeeRoom.instance.destinationEventDao.getEvent(attendeeList[0].eventId)?.let {
            EventTickets(it).apply {
                attendees.addAll(attendeeList)
            }
        }
        return eventTickets
    }

    /**
     * REPLACE overwrites conflicting rows, which is how setAllTickets refreshes tickets already
     * stored.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(attendees: List<DestinationAttendee>)

    @Delete
    abstract fun delete(attendees: List<DestinationAttendee>)

    @Query("DELETE FROM DestinationAttendee")
    abstract fun deleteAllTickets()

    @Query("SELECT * FROM DestinationAttendee WHERE eventId=:eventId LIMIT 10000")
    protected abstract fun getAttendeesForEvent(eventId: String): List<DestinationAttendee>

    @Query("SELECT * FROM DestinationAttendee WHERE orderId=:orderId LIMIT 10000")
    abstract fun getAttendeesForOrder(orderId: String): List<DestinationAttendee>

    /**
     * Ordered by attendeeId and capped at 10000 rows; allTickets and setAllTickets see only these.
     */
    @Query("SELECT * FROM DestinationAttendee ORDER BY attendeeId ASC LIMIT 10000")
    protected abstract fun allAttendees(): List<DestinationAttendee>

    @Query("SELECT count(*) FROM DestinationAttendee")
    abstract fun countAttendees(): Int

    @Query("SELECT count(distinct eventId) FROM DestinationAttendee")
    abstract fun countEvents(): Int

    @Query("SELECT count(*) FROM DestinationAttendee WHERE eventId=:eventId")
    abstract fun countAttendeesForEvent(eventId: String): Int

    /**
     * True when at least one attendee row has this eventId.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM DestinationAttendee WHERE eventId = :eventId) LIMIT 1;")
    abstract fun hasAttendeesForEvent(eventId: String): Boolean

    /**
     * For each event with at least one attendee and start on or after startDate, gives its id and
     * start, earliest first, up to 200; the JOIN makes one row per attendee, which GROUP BY
     * collapses.
     */
    @Query("SELECT DestinationEvent.destinationId, MIN(DestinationEvent.start) as start from DestinationEvent JOIN DestinationAttendee ON DestinationEvent.destinationId=DestinationAttendee.eventId WHERE DestinationEvent.start >= :startDate GROUP BY DestinationEvent.destinationId ORDER BY DestinationEvent.start ASC LIMIT 200;")
    abstract fun eventsWithTickets(startDate: String): LiveData<List<EventIdAndDate>>

    fun getCurrentFutureTickets() = run {
        // Formats the current day in the device's time zone as yyyy-MM-dd with Locale.US, so the
        // digits stay ASCII for the string comparison in the query.
        val dateStr = GregorianCalendar.getInstance().let {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            dateFormat.format(it.time)
        }
        eventsWithTickets(dateStr)
    }

    /**
     * Mirror of eventsWithTickets for events starting strictly before startDate, latest first.
     */
    @Query("SELECT DestinationEvent.destinationId, MAX(DestinationEvent.start) as start from DestinationEvent JOIN DestinationAttendee ON DestinationEvent.destinationId=DestinationAttendee.eventId WHERE DestinationEvent.start < :startDate GROUP BY DestinationEvent.destinationId ORDER BY DestinationEvent.start DESC LIMIT 200;")
    abstract fun pastEventsWithTickets(startDate: String): LiveData<List<EventIdAndDate>>

    fun getPastEventTickets() = run {
        val dateStr = GregorianCalendar.getInstance().let {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            dateFormat.format(it.time)
        }
        pastEventsWithTickets(dateStr)
    }
}
