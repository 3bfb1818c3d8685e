/*
 * Room DAO for the region table; its only operation clears every row.
 */
package com.callevik.shared.database

import androidx.room.Dao
import androidx.room.Query

@Dao
abstract class RegionDao {

    companion object

    @Query("DELETE FROM region")
    abstract fun deleteAll()

}
