/*
 * Room DAO that stores a DestinationEvent, replacing any stored row that conflicts with it.
 */
package com.callevik.android.features.eventdetail.data.datasource.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.callevik.legacy.models.destination.DestinationEvent

@Dao
interface ListingsDestinationEventDao {

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    fun insert(event: DestinationEvent)
}
