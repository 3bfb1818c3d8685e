/*
 * Room DAO that stores a feature flag value for each key and answers whether a feature is on.
 * store rewrites every key inside one transaction. enabled falls back to the key's default when no
 * row exists.
 */
package com.callevik.shared.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.callevik.legacy.models.common.SplitIoFeatureFlag
import com.callevik.legacy.models.common.SplitIoFeatureKey

@Dao
abstract class SplitIoFeatureFlagsDao {

    companion object {
        /**
         * Requires SharedRoom.init to have set the instance first.
         */
        fun get(): SplitIoFeatureFlagsDao {
            return SharedRoom.instance.getSplitIoFeatureFlagsDao()
        }
    }

    @Query("SELECT * FROM split_feature_flags WHERE split_key = :key")
    abstract fun getSplitIoFeatureFlag(key: SplitIoFeatureKey): SplitIoFeatureFlag?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(split: SplitIoFeatureFlag)

    @Transaction
    open fun store(splits: Map<SplitIoFeatureKey, Boolean>) {
        splits.forEach {
            // Reading the current row first lets its overrideValue survive the REPLACE insert
            // below, which would otherwise write it as null.
            val splitStored = getSplitIoFeatureFlag(it.key)
            insert(
                SplitIoFeatureFlag(
                    splitKey = it.key,
                    splitName = it.key.name,
                    value = it.value,
                    splitRefreshmentTime = it.key.refreshmentTime,
                    overrideValue = splitStored?.overrideValue
                )
            )
        }
    }

    /**
     * Example: when a key has no stored row, the result is that key's defaultValue.
     */
    open fun enabled(feature: SplitIoFeatureKey): Boolean =
        getSplitIoFeatureFlag(feature)?.enabled ?: feature.defaultValue

    @Query("DELETE FROM split_feature_flags")
    abstract fun deleteAll()
}
