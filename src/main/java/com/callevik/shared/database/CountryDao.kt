/*
 * Room DAO for the country table; its only operation clears every row.
 */
package com.callevik.shared.database

import androidx.room.Dao
import androidx.room.Query

@Dao
abstract class CountryDao {

    companion object

    @Query("DELETE FROM country")
    abstract fun deleteAll()

}
