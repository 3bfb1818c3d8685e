package com.callevik.attendee.legacy.database

import androidx.room.Dao
import androidx.room.Query

@Dao
abstract class UserVirtualIncentivesDao {
    /**
     * Deletes all user virtual incentives from the database.
     */
    @Query("DELETE FROM user_virtual_incentives")
    abstract fun deleteAll()
}
