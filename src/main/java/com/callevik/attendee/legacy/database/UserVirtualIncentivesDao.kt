package com.callevik.attendee.legacy.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.callevik.legacy.models.credits.UserVirtualIncentives

@Dao
abstract class UserVirtualIncentivesDao {
    /** A credit already stored under the same id is replaced. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(credits: List<UserVirtualIncentives>)

    @Query("SELECT * FROM user_virtual_incentives")
    abstract fun allCredits(): List<UserVirtualIncentives>

    /**
     * Deletes all user virtual incentives from the database.
     */
    @Query("DELETE FROM user_virtual_incentives")
    abstract fun deleteAll()
}
