/*
 * Country stored in Room and passed between components as a Parcelable through GsonParcelable;
 * equality and hashing rest on code alone.
 */
package com.callevik.legacy.models.common

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.callevik.legacy.models.network.GsonParcelable
import com.google.gson.annotations.SerializedName

/** Stored and parcelable model of a country  */
@Entity(
    tableName = "country",
    indices = [
        Index(value = ["code"], unique = true),
        Index(value = ["display_order"], unique = true),
        Index(value = ["localized_title"])
    ]
)
/**
 * Because display_order is unique, two rows left at the default 0 conflict on insert.
 */
data class Country(
    @PrimaryKey(autoGenerate = true)
    var _id: Long? = null,

    @SerializedName("code")
    @ColumnInfo(name = "code")
    var code: String? = null,

    @SerializedName("localized_title")
    @ColumnInfo(name = "localized_title")
    var localizedTitle: String? = null,

    @SerializedName("requires_zip")
    @ColumnInfo(name = "requires_zip")
    var isZipRequired: Boolean = false,

    @ColumnInfo(name = "display_order")
    var displayOrder: Int = 0
) : GsonParcelable() {

    /**
     * Countries with the same code are equal even when their _id or titles differ.
     */
    override fun equals(other: Any?) = other === this || (other is Country && this.code == other.code)

    /**
     * A null code hashes to 0 through Kotlin's nullable hashCode, which matches equals treating
     * two null codes as equal.
     */
    override fun hashCode() = code.hashCode()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<*> = Creator(Country::class.java)
    }
}
