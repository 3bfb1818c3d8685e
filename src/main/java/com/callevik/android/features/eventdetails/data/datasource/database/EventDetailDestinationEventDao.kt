package com.callevik.android.features.eventdetails.data.datasource.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.callevik.models.destination.DestinationEvent
import com.callevik.models.destination.EventDTO

@Dao
interface EventDetailDestinationEventDao {
    /**
     * REPLACE overwrites any stored row that has the same key, so a repeated insert acts as an
     * update.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(event: DestinationEvent)

    // Takes the digital content URL from the event service, stores the result and returns it
    fun merge(
        fromDestinationService: DestinationEvent,
        fromEventService: EventDTO
    ): DestinationEvent {
        // Only the digital content URL comes from the event service; every other field keeps the
        // destination value, and the merged copy is what gets stored and returned.
        return fromDestinationService.copy(
            digitalContentURL = fromEventService.digitalContentURL,
        ).also(::insert)
    }
}
