/*
 * Stores one feature flag as a Room row keyed by its split key, with the fetched value, its
 * refresh time and an optional local override; enabled prefers the override over value.
 */
package com.callevik.legacy.models.common

import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.callevik.legacy.models.network.GsonParcelable

@Entity(tableName = "split_feature_flags")
data class SplitIoFeatureFlag(
    @PrimaryKey
    @ColumnInfo(name = "split_key")
    val splitKey: SplitIoFeatureKey,
    @ColumnInfo(name = "split_name")
    val splitName: String,
    @ColumnInfo(name = "value")
    var value: Boolean,
    @ColumnInfo(name = "split_refreshment_time")
    val splitRefreshmentTime: Long?,
    @ColumnInfo(name = "override_value")
    var overrideValue: Boolean?
) : GsonParcelable() {
    val enabled: Boolean
        get() = overrideValue ?: value

    /**
     * A null override, or one equal to value, gives false; only an override opposite to value
     * gives true.
     */
    val overridden: Boolean
        get() = overrideValue == !value

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<*> = Creator(SplitIoFeatureFlag::class.java)
    }
}
