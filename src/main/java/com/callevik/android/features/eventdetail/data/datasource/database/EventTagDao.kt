/*
 * Room access to the EventTag table: reads one event's tags, clears the table, and inserts one or
 * many tags, replacing conflicting rows.
 */
package com.callevik.android.features.eventdetail.data.datasource.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.callevik.legacy.models.eventTag.EventTagEntity

@Dao
interface EventTagDao {

    /**
     * In SQL a comparison with NULL matches nothing, so a null id returns an empty list.
     */
    @Query("SELECT * FROM EventTag WHERE parentEventId = :eventId")
    fun getEventTags(eventId: String?): List<EventTagEntity>

    /**
     * Removes the tags of every event, not only one.
     */
    @Query("DELETE FROM EventTag")
    fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(tags: List<EventTagEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(tag: EventTagEntity)
}
