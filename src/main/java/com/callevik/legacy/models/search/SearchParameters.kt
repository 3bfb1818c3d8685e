/*
 * Holds the filters of one search and converts to and from JSON through Gson's SerializedName
 * names, passing across Android parcels through GsonParcelable. Only the location part persists
 * between sessions. storeLocation writes the search type, then the location and external location,
 * as strings in SettingsUtils. fromLocalSettings reads those same keys back into a new
 * SearchParameters. All other fields are left at their defaults. Both directions use the same keys
 * and the same JSON form, so a type stored by one is found by the other.
 */
package com.callevik.legacy.models.search

import android.content.Context
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.SettingsUtils
import com.callevik.legacy.common.utilities.serializedName
import com.callevik.legacy.models.eventTag.DestinationTag
import com.callevik.legacy.models.network.GsonParcelable
import com.google.gson.annotations.SerializedName
import java.util.Calendar

/**
 * categoryIds has no SerializedName, so Gson uses the field name itself as its JSON key.
 */
data class SearchParameters(
    @field:SerializedName("query") val query: String? = null,
    @field:SerializedName("location") val location: CallevikLocation? = null,
    @field:SerializedName("price") val price: Price? = null,
    @field:SerializedName("searchDate") val searchDate: SearchDate? = null,
    @field:SerializedName("startDate") val startDate: Calendar? = null,
    @field:SerializedName("endDate") val endDate: Calendar? = null,
    @field:SerializedName("language") private val language: LanguageFilters? = null,
    @field:SerializedName("currency") private val currency: CurrencyFilters? = null,
    @field:SerializedName("sort") val sort: Sort? = Sort.RELEVANCE,
    @field:SerializedName("tag") val tag: DestinationTag? = null,
    val categoryIds: List<String>? = null,
    @field:SerializedName("special") private val special: Special? = null,
    @field:SerializedName("external_location")
    var externalLocation: ExternalLocation? = null,

    @field:SerializedName("searchType") val internalSearchType: SearchType? = null
) : GsonParcelable() {

    /**
     * The device's location for a search around the current position; set by who asks, never
     * stored with the search.
     */
    @Transient
    var gpsLocation: android.location.Location? = null

    // Without an explicit type, a stored location means LOCATION, otherwise CURRENT.
    val searchType: SearchType
        get() = when {
            // A stored type wins over the fallback. For example, ONLINE with a non-null location
            // still yields ONLINE.
            internalSearchType != null -> internalSearchType
            else -> if (location == null) SearchType.CURRENT else SearchType.LOCATION
        }

    /**
     * The order of steps matters. The type and both locations are written before the notification
     * and the callback, so anything they trigger reads the new values.
     */
    fun storeLocation(context: Context, onChanged: () -> Unit) {
        val locationType = searchType
        SettingsUtils.setString(
            context,
            SettingsUtils.StringKey.SEARCH_LOCATION_TYPE,
            locationType.serializedName
        )

        // ONLINE clears both stored locations, so a later fromLocalSettings rebuilds ONLINE with
        // null locations.
        if (locationType == SearchType.ONLINE) {
            saveExternalLocation(context, null)
            saveLocation(context, null)
        } else {
            // A null location here, as with CURRENT, is passed through and so replaces any earlier
            // stored value.
            saveLocation(context, location)
            saveExternalLocation(context, externalLocation)
        }

        context.notifyUserSelectedLocationChanged()
        onChanged()
    }

    companion object {
        @JvmField
        val CREATOR = GsonParcelable.Creator(SearchParameters::class.java)

        /**
         * Rebuilds only type and locations. An unknown type string is logged and turned into null,
         * so searchType then falls back on whether a location was loaded.
         */
        fun fromLocalSettings(context: Context): SearchParameters {
            val location = loadLocation(context)
            val externalLocation = loadExternalLocation(context)
            val localSearchTypeValue =
                SettingsUtils.getString(context, SettingsUtils.StringKey.SEARCH_LOCATION_TYPE)
            val localSearchType = localSearchTypeValue?.let { type ->
                SearchType.values().find { it.serializedName == type } ?: run {
                    // The first constant is taken only to name the enum class in the log message.
                    val failedParse = SearchType.values().firstOrNull()
                    ELog.i("Failed to deserialize $type as instance of ${failedParse?.javaClass?.name}")
                    null
                }
            }
            // All other fields take their defaults, for example sort RELEVANCE and a null query.
            return SearchParameters(
                location = location,
                externalLocation = externalLocation,
                internalSearchType = localSearchType
            )
        }

        /**
         * Writes the slug as given, or null when there is none.
         */
        fun storeLocationSlug(context: Context, locationSlug: String?) {
            if (locationSlug != null) {
                SettingsUtils.setString(
                    context,
                    SettingsUtils.StringKey.SEARCH_LOCATION_SLUG,
                    locationSlug
                )
            } else {
                SettingsUtils.setString(
                    context,
                    SettingsUtils.StringKey.SEARCH_LOCATION_SLUG,
                    null
                )
            }
        }

        private fun loadLocation(context: Context): CallevikLocation? {
            // A missing key gives null. Stored text that is not valid JSON makes Gson throw.
            return SettingsUtils.getString(context, SettingsUtils.StringKey.SEARCH_LOCATION)?.let {
                gson.fromJson(
                    it,
                    CallevikLocation::class.java
                )
            }
        }

        private fun loadExternalLocation(context: Context): ExternalLocation? {
            return SettingsUtils.getString(context, SettingsUtils.StringKey.EXTERNAL_LOCATION)
                ?.let {
                    gson.fromJson(
                        it,
                        ExternalLocation::class.java
                    )
                }
        }

        /**
         * Writes the location as JSON, the form loadLocation parses back.
         */
        private fun saveLocation(context: Context, location: CallevikLocation?) {
            if (location != null) {
                SettingsUtils.setString(
                    context,
                    SettingsUtils.StringKey.SEARCH_LOCATION,
                    gson.toJson(location)
                )
            } else {
                SettingsUtils.setString(context, SettingsUtils.StringKey.SEARCH_LOCATION, null)
            }
        }

        private fun saveExternalLocation(context: Context, location: ExternalLocation?) {
            if (location != null) {
                SettingsUtils.setString(
                    context,
                    SettingsUtils.StringKey.EXTERNAL_LOCATION,
                    gson.toJson(location)
                )
            } else {
                SettingsUtils.setString(context, SettingsUtils.StringKey.EXTERNAL_LOCATION, null)
            }
        }
    }
}
