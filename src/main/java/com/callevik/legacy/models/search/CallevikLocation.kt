/*
 * Search location that lives in the Room table search_locations, is read from the API with Gson
 * and is handed between Android components as a Parcelable. id is the primary key, and id and name
 * are the two fields marked required by ApiContract. lastUsed is the only mutable field. equals,
 * hashCode and toString cover all six fields, and the name also feeds the analytics dimension.
 */
package com.callevik.legacy.models.search

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.callevik.android.analytics.analytics.ParamId
import com.callevik.legacy.models.network.ApiObject
import com.callevik.legacy.models.network.GsonParcelable
import com.callevik.legacy.models.utilities.AnalyticsDimension
import com.callevik.legacy.models.utilities.ApiContract
import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.Locale

@Entity(
    tableName = "search_locations"
)
@ApiContract
class CallevikLocation constructor(
    @ApiContract(required = true)
    @SerializedName("id")
    @ColumnInfo(name = "id")
    @PrimaryKey
    val id: String,
    @ApiContract(required = true)
    @SerializedName("name")
    @ColumnInfo(name = "name")
    val name: String,
    @SerializedName("subtitle")
    @ColumnInfo(name = "subtitle")
    val region: String? = null,
    @ColumnInfo(name = "last_used")
    var lastUsed: Date? = null,
    @ColumnInfo(name = "latitude")
    val latitude: Double? = null,
    @ColumnInfo(name = "longitude")
    val longitude: Double? = null
) : GsonParcelable(), ApiObject, AnalyticsDimension {

    override val publicObjectId: String
        get() = id

    /**
     * Lowercasing with Locale.US keeps the result independent of the device locale, so "Berlin"
     * gives "berlin".
     */
    override val analyticsDimension: String get() {
        return name.lowercase(Locale.US)
    }

    override val analyticsDimensionType: ParamId
        get() = ParamId("Search Location")

    /**
     * lastUsed is part of the comparison, so two copies of the same place with different lastUsed
     * values are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallevikLocation) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (region != other.region) return false
        if (lastUsed != other.lastUsed) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false

        return true
    }

    /**
     * Hashes the same six fields that equals compares, using 0 for each null, so equal objects get
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (region?.hashCode() ?: 0)
        result = 31 * result + (lastUsed?.hashCode() ?: 0)
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CallevikLocation(id=$id, name=$name, region=$region, lastUsed=$lastUsed, latitude=$latitude, longitude=$longitude)"
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CallevikLocation> = GsonParcelable.Creator(
            CallevikLocation::class.java
        )
    }

}
