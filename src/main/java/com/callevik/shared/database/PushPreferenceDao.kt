/*
 * Room access to the locally stored push preferences, kept in the server's order through
 * serverOrder. The whole list is replaced from server data, while a single channel toggle is sent
 * to the server first and written locally only once the call succeeds. Channel checks also consult
 * the global notification toggle in settings.
 */
package com.callevik.shared.database

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.SettingsUtils
import com.callevik.legacy.common.utilities.getSerializedName
import com.callevik.models.common.PushPreference
import com.callevik.shared.utilities.CallevikComponent
import com.callevik.shared.utilities.NotificationsHelper

@Dao
abstract class PushPreferenceDao {

    /**
     * Room's LiveData emits again whenever the table changes, so observers see both full
     * replacements and single upserts.
     */
    @get:Query("select * from push_preference order by serverOrder")
    abstract val all: LiveData<List<PushPreference>>

    @Query("delete from push_preference")
    abstract fun deleteAll()

    @Query("select count(*) from push_preference")
    abstract fun count(): Int

    @Query("select * from push_preference where id = :id limit 1")
    internal abstract fun get(id: String): PushPreference?

    @Query("select isEnabled from push_preference where id = :id limit 1")
    internal abstract fun isEnabled(id: String): Boolean

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    internal abstract fun insertPushPreferences(preferences: List<PushPreference>)

    /*
     * Aka. replace everything that is in the database.
     */
    @Transaction
    open fun replacePushPreferences(preferences: List<PushPreference>) {
        // Clearing first drops ids missing from the new list; the transaction keeps readers from
        // seeing the empty table.
        deleteAll()
        // serverOrder is overwritten with each item's list position, so the first gets 0 and the
        // query above keeps the incoming order.
        preferences.forEachIndexed { i, o -> o.serverOrder = i }
        insertPushPreferences(preferences)
    }

    fun isEnabled(context: Context, channel: NotificationsHelper.PushChannel): Boolean {
        // The global toggle wins: when it is off, every channel reports disabled without a query.
        val allEnabled = SettingsUtils.getBoolean(context, SettingsUtils.BooleanKey.ALL_NOTIFICATIONS_TOGGLE)
        return if (allEnabled) {
            isEnabled(getSerializedName(channel) ?: "other")
        } else {
            false
        }
    }

    fun setEnabled(channel: NotificationsHelper.PushChannel, set: Boolean) {
        val id = getSerializedName(channel) ?: "other"
        // An id with no stored row is ignored and nothing is sent.
        val pushPreference = get(id) ?: return
        pushPreference.isEnabled = set
        val preferenceSet = listOf(pushPreference)
        val call = CallevikComponent.component.pushService.setPushPreferences(
            preferenceSet
        )
        // The row is stored only on success; on failure the database keeps the old value, although
        // the loaded object was already changed in memory.
        call.enqueue(
            success = { insertPushPreferences(preferenceSet) },
            failure = { e -> ELog.w("Failed to save push preferences", e) },
        )
    }

    companion object {
        @JvmStatic
        fun get(): PushPreferenceDao {
            return SharedRoom.instance.pushPreferenceDao
        }
    }
}
