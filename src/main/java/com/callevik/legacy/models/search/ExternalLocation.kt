/*
 * Place chosen from an outside source, built by Gson from external_id, name, external_source,
 * coordinates and country_code, and passed on as a Parcelable. The class has no constructor
 * parameters, so Gson fills the lateinit fields by reflection, and reading one of them before it
 * is set throws. equals, hashCode and toString read every field, and the name supplies the
 * analytics dimension.
 */
package com.callevik.legacy.models.search

import android.os.Parcelable
import com.callevik.android.analytics.analytics.ParamId
import com.callevik.legacy.models.network.GsonParcelable
import com.callevik.legacy.models.utilities.AnalyticsDimension
import com.google.gson.annotations.SerializedName
import java.util.Locale

class ExternalLocation : GsonParcelable(), AnalyticsDimension {

    /**
     * equals, hashCode and toString throw UninitializedPropertyAccessException if Gson never set
     * this field.
     */
    @SerializedName("external_id")
    private lateinit var externalLocationId: String

    @SerializedName("name")
    lateinit var name: String

    @SerializedName("external_source")
    private lateinit var externalSource: ExternalSource

    /**
     * Stays 0.0 when the JSON has no latitude, because the no-argument constructor runs this
     * initializer.
     */
    @SerializedName("latitude")
    var latitude: Double = 0.0

    @SerializedName("longitude")
    var longitude: Double = 0.0

    @SerializedName("country_code")
    private var countryCode: String? = null

    /**
     * Same Locale.US lowercasing and dimension type as CallevikLocation, so both report under
     * "Search Location".
     */
    override val analyticsDimension: String get() {
        return name.lowercase(Locale.US)
    }

    override val analyticsDimensionType: ParamId
        get() = ParamId("Search Location")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExternalLocation) return false

        if (externalLocationId != other.externalLocationId) return false
        if (name != other.name) return false
        if (externalSource != other.externalSource) return false
        // Double.compareTo, unlike ==, treats NaN as equal to NaN and 0.0 as different from -0.0.
        // This matches how Double.hashCode behaves below.
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        if (countryCode != other.countryCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = externalLocationId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + externalSource.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + (countryCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ExternalLocation(externalLocationId=$externalLocationId, name=$name, " +
                "externalSource=$externalSource, latitude=$latitude, longitude=$longitude, countryCode=$countryCode)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExternalLocation> = GsonParcelable.Creator(
                ExternalLocation::class.java
        )
    }

}
