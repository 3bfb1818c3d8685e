/*
 * Describes one place prediction with a display title, an optional subtitle and an external place
 * ID, and exposes the title as an analytics dimension. Title and subtitle are annotated with
 * Flatten strings instead of SerializedName keys, while externalPlaceId maps to the place_id key.
 */
package com.callevik.legacy.models.search

import com.callevik.android.analytics.analytics.ParamId
import com.callevik.legacy.models.network.Flatten
import com.callevik.legacy.models.utilities.AnalyticsDimension
import com.callevik.legacy.models.utilities.ApiContract
import com.google.gson.annotations.SerializedName
import java.util.Locale

@ApiContract
class GooglePlace : AnalyticsDimension {

    @Flatten("structured_formatting::main_text")
    @ApiContract(required = true)
    lateinit var title: String
        private set

    @Flatten("structured_formatting::secondary_text")
    var subtitle: String? = null
        private set

    @ApiContract(required = true)
    @SerializedName("place_id")
    lateinit var externalPlaceId: String
        private set

    override val analyticsDimension: String get() {
        return title.lowercase(Locale.US)
    }

    override val analyticsDimensionType get() = ParamId("Search Location")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GooglePlace) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (externalPlaceId != other.externalPlaceId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + externalPlaceId.hashCode()
        return result
    }

    override fun toString(): String {
        return "GooglePlace(title=$title, subtitle=$subtitle, externalPlaceId=$externalPlaceId)"
    }
}
