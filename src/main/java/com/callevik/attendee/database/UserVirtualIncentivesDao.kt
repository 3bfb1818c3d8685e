/*
 * Stores UserVirtualIncentives rows, replacing any row with a matching key on insert, and lists or
 * clears them all.
 */
package com.callevik.attendee.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.callevik.models.credits.UserVirtualIncentives

@Dao
abstract class UserVirtualIncentivesDao {
    /**
     * REPLACE overwrites an existing credit with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(credit: UserVirtualIncentives?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(credits: List<UserVirtualIncentives?>?)

    @Query("select * from user_virtual_incentives")
    abstract fun allCredits(): List<UserVirtualIncentives?>?

    @Query("delete from user_virtual_incentives")
    abstract fun deleteAll()
}
