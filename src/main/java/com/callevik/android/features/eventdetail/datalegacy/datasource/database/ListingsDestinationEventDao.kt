/*
 * Room insert contract that stores a legacy destination event.
 */
package com.callevik.android.features.eventdetail.datalegacy.datasource.database

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.callevik.legacy.models.destination.DestinationEvent

internal interface ListingsDestinationEventDao {
    /**
     * A row with a matching key is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(eventArea: DestinationEvent)
}
