package com.callevik.attendee.legacy.database

import androidx.lifecycle.LiveData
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

    /**
     * The first profiles stored as followed (or not), as the favorites screen shows before its
     * first page arrives.
     */
    @Query("SELECT * FROM destination_profile WHERE followed_by_you = :followedByYou LIMIT 6")
    fun getFollowedProfiles(followedByYou: Boolean = true): LiveData<List<DestinationProfile>>

    @Query("DELETE FROM destination_profile")
    fun deleteAll()
}
