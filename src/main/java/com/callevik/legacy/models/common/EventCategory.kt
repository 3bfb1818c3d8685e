/*
 * Event category stored in Room, parcelable through GsonParcelable and exposed as an API object
 * whose public id is categoryId. Equality and hashing use categoryId only, so copies with
 * different names still compare equal.
 */
package com.callevik.legacy.models.common

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.callevik.legacy.models.network.ApiObject
import com.callevik.legacy.models.network.GsonParcelable
import com.callevik.legacy.models.network.HasExpansions
import com.google.gson.annotations.SerializedName

/**
 * The unique display_order index means two categories left at the default 0 cannot both be stored.
 */
@Entity(
    tableName = "event_category",
    indices = [Index(value = ["display_order"], unique = true)]
)
/**
 * categoryId is the primary key, taken from the API's id rather than generated, and it defaults to
 * an empty string.
 */
data class EventCategory(
    @SerializedName("id")
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "_id")
    var categoryId: String = "",

    @SerializedName("name")
    @ColumnInfo(name = "name")
    var name: String? = null,

    @SerializedName("name_localized")
    @ColumnInfo(name = "name_localized")
    var nameLocalized: String? = null,

    @SerializedName("short_name")
    @ColumnInfo(name = "short_name")
    var shortName: String? = null,

    @SerializedName("short_name_localized")
    @ColumnInfo(name = "short_name_localized")
    var shortNameLocalized: String? = null,

    @ColumnInfo(name = "display_order")
    var displayOrder: Int = 0

) : GsonParcelable(), HasExpansions, ApiObject {

    override val publicObjectId get() = categoryId

    /**
     * inList is ignored. The thrown ExpansionException names the first missing field, and the
     * short name is checked before the name.
     */
    override fun checkProperlyExpanded(inList: Boolean) {
        if (categoryId == null) {
            throw HasExpansions.ExpansionException(this, "id")
        }
        // Only the localized names are required, so name and shortName may be null and the check
        // still passes.
        if (shortNameLocalized == null) {
            throw HasExpansions.ExpansionException(this, "shortNameLocalized")
        }
        if (nameLocalized == null) {
            throw HasExpansions.ExpansionException(this, "nameLocalized")
        }
    }

    override fun equals(other: Any?) = other === this || (other is EventCategory && this.categoryId == other.categoryId)

    override fun hashCode() = categoryId.hashCode()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<*> = Creator(EventCategory::class.java)
    }
}
