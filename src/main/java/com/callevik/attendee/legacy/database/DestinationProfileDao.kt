package com.callevik.attendee.legacy.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.callevik.legacy.models.profile.DestinationProfile

/**
 * Profiles are read one at a time by id and written with REPLACE.
 */
@Dao
interface DestinationProfileDao {

    /**
     * A profile with an existing id overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(profile: DestinationProfile)

    @Query("SELECT * FROM destination_profile WHERE id = :id")
    fun getDestinationProfile(id: String): DestinationProfile?

    @Query("DELETE FROM destination_profile")
    fun deleteAll()
}
