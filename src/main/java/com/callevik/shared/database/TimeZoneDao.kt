/*
 * Room DAO for the time_zone table; its only operation clears every row.
 */
package com.callevik.shared.database

import androidx.room.Dao
import androidx.room.Query

@Dao
abstract class TimeZoneDao {

    companion object

    @Query("DELETE FROM time_zone")
    abstract fun deleteAll()

}
