/*
 * A Room DAO for the collection table. Insert replaces any row with the same key, and the follow
 * flag is updated in place. The LiveData queries re-emit whenever the table changes, so the flag
 * update reaches observers of both reads.
 */
package com.callevik.attendee.legacy.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.callevik.legacy.models.destination.Collection

@Dao
interface CollectionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(collection: Collection)

    @Query("UPDATE collection SET followed_by_you = :followedByYou WHERE id = :id")
    fun updateFollowingState(id: String?, followedByYou: Boolean)

    /**
     * Returns at most six rows, and with no ORDER BY, which six is not fixed.
     */
    @Query("SELECT * FROM collection WHERE followed_by_you = :followedByYou LIMIT 6")
    fun getFollowedCollections(followedByYou: Boolean = true): LiveData<List<Collection>>

    @Query("SELECT * FROM collection WHERE id = :id")
    fun getLiveCollection(id: String): LiveData<Collection>

    /**
     * Deletes all of the collections from the database.
     */
    @Query("DELETE FROM collection")
    fun deleteAll()
}
