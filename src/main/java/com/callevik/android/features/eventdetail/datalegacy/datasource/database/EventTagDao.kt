/*
 * Room DAO that replaces event tag rows in bulk and clears the whole event_tag table.
 */
package com.callevik.android.features.eventdetail.datalegacy.datasource.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.callevik.legacy.models.eventTag.EventTagEntity

@Dao
interface EventTagDao {
    /**
     * REPLACE overwrites rows whose keys collide instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(eventTag: List<EventTagEntity>)

    @Query("DELETE FROM event_tag")
    fun deleteAll()
}
