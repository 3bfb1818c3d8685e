/*
 * Room access for stored destination profiles: upserts, lookups by profileId singly or in a batch,
 * a LiveData of at most six followed profiles, and a full wipe.
 */
package com.callevik.attendee.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.callevik.models.destination.DestinationProfile

@Dao
interface DestinationProfileDao {

    /**
     * Rows with conflicting keys are replaced wholesale by the incoming ones.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(profiles: List<DestinationProfile>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(profile: DestinationProfile)

    /**
     * Returns null when no row has this profileId.
     */
    @Query("SELECT * FROM DestinationProfile WHERE profileId = :id")
    fun getDestinationProfile(id: String): DestinationProfile?

    @Query("SELECT * FROM DestinationProfile WHERE profileId IN (:ids)")
    fun getDestinationProfiles(ids: List<String>): List<DestinationProfile>?

    @Query("SELECT * FROM DestinationProfile WHERE followedByYou = :followedByYou LIMIT 6")
    fun getFollowedProfiles(followedByYou: Boolean = true): LiveData<List<DestinationProfile>>

    @Query("DELETE FROM DestinationProfile")
    fun deleteAll()
}
