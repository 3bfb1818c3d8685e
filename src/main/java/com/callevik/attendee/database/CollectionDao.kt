/*
 * Room access for stored Collection rows: bulk and single upserts, lookups by id as plain values
 * or LiveData, a follow-flag update and a full wipe.
 */
package com.callevik.attendee.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.callevik.models.destination.Collection

@Dao
interface CollectionDao {

    /**
     * With REPLACE, an incoming row whose key conflicts with a stored one overwrites it entirely.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(collections: List<Collection>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(collection: Collection)

    @Query("SELECT * FROM Collection WHERE id = :id")
    fun getCollection(id: String): Collection?

    @Query("SELECT * FROM Collection")
    fun getAllCollections(): List<Collection>

    @Query("UPDATE Collection SET followedByYou = :followedByYou WHERE id = :id")
    fun updateFollowingState(id: String, followedByYou: Boolean)

    /**
     * Returns at most six rows, in no stated order; calling without an argument selects the
     * followed collections.
     */
    @Query("SELECT * FROM Collection WHERE followedByYou = :followedByYou LIMIT 6")
    fun getFollowedCollections(followedByYou: Boolean = true): LiveData<List<Collection>>

    @Query("SELECT * FROM Collection WHERE id = :id")
    fun getLiveCollection(id: String): LiveData<Collection?>

    @Query("DELETE FROM Collection")
    fun deleteAll()
}
