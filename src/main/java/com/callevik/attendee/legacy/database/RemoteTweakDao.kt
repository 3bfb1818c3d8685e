/*
 * Room access to remote_tweaks, keyed by name; the TweakKey overloads turn a key into its
 * serialized name and query with that.
 */
package com.callevik.attendee.legacy.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.callevik.attendee.legacy.sync.models.RemoteTweak
import com.callevik.legacy.common.utilities.getSerializedName

@Dao
interface RemoteTweakDao {
    @Query("SELECT * FROM remote_tweaks")
    fun getAll(): List<RemoteTweak>

    /**
     * The LiveData emits null while no row has this name, and again whenever the table changes.
     */
    @Query("SELECT * FROM remote_tweaks WHERE name=:name")
    fun getTweakLivedata(name: String?): LiveData<RemoteTweak?>

    @Query("SELECT * FROM remote_tweaks WHERE name=:name")
    fun getTweak(name: String?): RemoteTweak?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(remoteTweaks: List<RemoteTweak>)

    @Query("DELETE FROM remote_tweaks")
    fun deleteAll()

    /**
     * The !! throws NullPointerException when the key has no serialized name, before any query
     * runs.
     */
    fun getTweak(key: RemoteTweak.TweakKey): RemoteTweak? = getTweak(getSerializedName(key)!!)

    fun getTweakLivedata(key: RemoteTweak.TweakKey): LiveData<RemoteTweak?> {
        return getTweakLivedata(getSerializedName(key)!!)
    }
}
