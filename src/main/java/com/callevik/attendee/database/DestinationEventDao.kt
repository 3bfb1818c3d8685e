/*
 * Stores events and merges fresh data with rows already saved, so locally held fields survive a
 * refresh. Events arriving from a destination keep only the stored digital content URL. Events
 * from the event service inherit many stored fields, such as organizer, venue, sales status, tags
 * and the saved flag. Both merge paths first read the current row with getEvent, then write the
 * merged copy back through insert.
 */
package com.callevik.attendee.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.callevik.android.features.eventdetails.data.datasource.database.EventDetailDestinationEventDao
import com.callevik.models.destination.DestinationEvent
import com.callevik.models.destination.EventDTO

@Dao
abstract class DestinationEventDao : EventDetailDestinationEventDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(events: List<DestinationEvent>)

    @Query("SELECT * FROM DestinationEvent WHERE eventId = :id")
    abstract fun getEvent(id: String): DestinationEvent?

    @Query("SELECT * FROM DestinationEvent WHERE savedByYou = 1 ORDER BY dateTimeStart DESC")
    abstract fun getSavedEvents(): LiveData<List<DestinationEvent>>

    /**
     * With no stored row, the incoming event is written as is. Otherwise the copy takes the stored
     * digitalContentURL, even when the stored value is null and the incoming one is set.
     */
    fun insertFromDestination(destinationEvent: DestinationEvent) {
        // The lookup uses eventId, matching the eventId column the query reads.
        val existingEvent = getEvent(destinationEvent.eventId)
        if (existingEvent == null) {
            insert(destinationEvent)
        } else {
            // Keep the digital content URL already stored for this event
            val eventToStore = destinationEvent.copy(
                digitalContentURL = existingEvent.digitalContentURL
            )
            insert(eventToStore)
        }
    }

    fun insertFromEventService(event: EventDTO): DestinationEvent {
        val destinationEvent = event.toDestinationEvent()

        // The stored row is found by the DTO's destinationId, which getEvent matches against the
        // eventId column.
        val originalEvent = getEvent(event.destinationId)

        if (originalEvent == null) {
            insert(destinationEvent)
        } else {

            // Fields missing from the event service response are taken from the stored event
            val organizer = originalEvent.organizer
            val venue = originalEvent.venue

            // Only fields not listed here come from the service. For example, a stored event with
            // savedByYou true stays saved whatever the converted event says.
            val eventResponse = destinationEvent.copy(
                ticketAvilabilityMinimum = originalEvent.ticketAvilabilityMinimum,
                ticketAvilabilityMaximum = originalEvent.ticketAvilabilityMaximum,
                ticketAvilabilityIsSoldOut = originalEvent.ticketAvilabilityIsSoldOut,
                organizer = organizer,
                venue = venue,
                savedByYou = originalEvent.savedByYou,
                seriesEvent = originalEvent.seriesEvent,
                seriesId = originalEvent.seriesId,
                numChildren = originalEvent.numChildren,
                buyTicketsUrl = originalEvent.buyTicketsUrl,
                ticketsBy = originalEvent.ticketsBy,
                refundPolicy = originalEvent.refundPolicy,
                presentedBy = originalEvent.presentedBy,
                ageRestriction = originalEvent.ageRestriction,
                checkoutFlow = originalEvent.checkoutFlow,
                salesStatus = originalEvent.salesStatus,
                tags = originalEvent.tags
            )

            insert(eventResponse)
            // Callers receive exactly what was written: the merged copy when a row existed,
            // otherwise the plain conversion.
            return eventResponse
        }

        return destinationEvent
    }


    @Query("SELECT * FROM DestinationEvent WHERE eventId = :id")
    abstract fun getEventLiveData(id: String): LiveData<DestinationEvent?>

    @Query("SELECT * FROM DestinationEvent WHERE eventId IN (:ids)")
    abstract fun getEvents(ids: List<String>): List<DestinationEvent>?

    @Query("DELETE FROM DestinationEvent")
    abstract fun deleteAll()

    @Delete
    abstract fun delete(ticket: List<DestinationEvent>)
}
