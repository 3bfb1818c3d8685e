/*
 * Reads and writes RemoteTweak rows keyed by the tKey column. The TweakKey overloads turn an enum
 * key into its serialized name and delegate to the String queries, so both paths hit the same
 * rows.
 */
package com.callevik.attendee.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.callevik.common.utilities.getSerializedName
import com.callevik.models.destination.RemoteTweak
import com.callevik.models.destination.RemoteTweak.TweakKey

@Dao
interface RemoteTweakDao {
    @Query("SELECT * FROM RemoteTweaks WHERE tKey = :name")
    fun getTweak(name: String): RemoteTweak?

    @Query("SELECT * FROM RemoteTweaks WHERE tKey = :name")
    fun getTweakLivedata(name: String): LiveData<RemoteTweak?>?

    fun getTweak(key: TweakKey): RemoteTweak? {
        // The !! throws NullPointerException when getSerializedName returns null for this key.
        return getTweak(getSerializedName(key)!!)
    }

    fun getTweakLivedata(key: TweakKey): LiveData<RemoteTweak?>? {
        return getTweakLivedata(getSerializedName(key)!!)
    }

    /**
     * REPLACE means re-inserting a tweak with an existing key overwrites the stored value.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(remoteTweak: RemoteTweak?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(remoteTweaks: List<RemoteTweak?>?)

    @Query("SELECT * FROM RemoteTweaks")
    fun getAll(): List<RemoteTweak?>?

    @Query("DELETE FROM RemoteTweaks")
    fun deleteAll()
}
