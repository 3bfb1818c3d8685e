/*
 * Room DAO that stores event tags in the tags table, linked to their event by mEventId, and reads
 * or clears them.
 */
package com.callevik.attendee.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.callevik.models.eventTag.EventTag
import com.callevik.models.eventTag.EventTagEntity

@Dao
interface EventTagDao {

    /**
     * With REPLACE, a row whose key clashes with an existing one overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(tag: EventTagEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(tags: List<EventTagEntity>)

    /**
     * This method is not annotated, so Room keeps this default body. A null list writes nothing;
     * otherwise each EventTag is copied with the given eventId and inserted in one call.
     */
    fun insertTags(eventId: String, tags: List<EventTag>?) {
        val tagEntities = tags?.map {
            EventTagEntity(
                it.tag,
                it.prefix,
                it.displayName,
                it.localizedDisplayName,
                eventId
            )
        }
        if (tagEntities != null) {
            insert(tagEntities)
        }
    }

    @Query("SELECT * FROM tags WHERE mEventId = :eventId")
    fun getEventTags(eventId: String): List<EventTagEntity>

    @Query("DELETE FROM tags")
    fun deleteAll()
}
