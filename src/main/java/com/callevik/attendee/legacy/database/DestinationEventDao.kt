package com.callevik.attendee.legacy.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.callevik.android.features.eventdetail.datalegacy.datasource.database.ListingsDestinationEventDao
import com.callevik.legacy.models.destination.DestinationEvent

@Dao
abstract class DestinationEventDao : ListingsDestinationEventDao {

    /**
     * Keeps the stored digital content URL when the same destination event is written again,
     * because an incoming copy does not carry it.
     */
    fun insertFromDestination(destinationEvent: DestinationEvent) {
        val savedEvent = getEvent(destinationEvent.destinationId)
            ?: return insert(destinationEvent) // if we have no saved event, put the new one into the db

        // Store the new event, keeping the digital content URL of the saved one.
        val updatedEvent = destinationEvent.copy(
            digitalContentURL = savedEvent.digitalContentURL
        )
        // REPLACE swaps the whole row, so any column not copied from the saved event is
        // overwritten.
        insert(updatedEvent)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(events: List<DestinationEvent>)

    /**
     * Room expands the list into one placeholder per id.
     */
    @Query("SELECT * FROM destination_events WHERE id IN (:ids)")
    abstract fun getEvents(ids: List<String?>): List<DestinationEvent>

    @Query("SELECT * FROM destination_events WHERE id = :id")
    abstract fun getEvent(id: String?): DestinationEvent?

    @Query("SELECT * FROM destination_events WHERE id = :id")
    abstract fun getEventLiveData(id: String?): LiveData<DestinationEvent>

    /**
     * The stored events saved by the signed-in person, latest start first.
     */
    @Query("SELECT * FROM destination_events WHERE saved_by_you = :savedByYou ORDER BY start_date DESC, start_time DESC")
    abstract fun getSavedEvents(savedByYou: Boolean = true): LiveData<List<DestinationEvent>>

    @Query("DELETE FROM destination_events")
    abstract fun deleteAll()
}
