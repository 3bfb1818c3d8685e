package com.callevik.shared.location.data

import android.content.Context
import android.content.SharedPreferences
import android.location.Location

import com.callevik.legacy.common.utilities.SettingsUtils
import com.callevik.legacy.common.utilities.SettingsUtils.FloatKey
import com.callevik.legacy.models.search.SearchParameters
import com.callevik.legacy.models.search.SearchType
import com.callevik.shared.location.data.model.UserSelectedLocationDto
import com.callevik.shared.location.domain.model.UserSelectedLocation

import java.util.Locale

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class UserSelectedLocationStorageDataSource internal constructor(
    private val context: Context,
    private val userPreferences: SharedPreferences,
    private val dispatcher: CoroutineDispatcher,
) {
    /**
     * Reads the stored search settings and the saved GPS position on the dispatcher, because both
     * touch SharedPreferences storage.
     */
    internal suspend fun getUserSelectedLocation(): UserSelectedLocationDto = withContext(dispatcher) {
        val searchParams = SearchParameters.fromLocalSettings(context)
        val searchType = searchParams.internalSearchType
        val gpsLocation = getLastGpsLocation()
        val callevikLocation = searchParams.location
        val externalLocation = searchParams.externalLocation
        UserSelectedLocationDto(
            searchType,
            gpsLocation,
            callevikLocation,
            externalLocation,
        )
    }

    /**
     * Tries to get the last known GPS from SharedPreferences (if it has been previously saved)
     * In general, the GPS should only come from the most recently updated position.
     * @return a [Location], or null if not available
     */
    internal fun getLastGpsLocation(): Location? {
        val defaultLat = FloatKey.LAST_KNOWN_LATITUDE.default
        val defaultLon = FloatKey.LAST_KNOWN_LONGITUDE.default
        // Keys are the enum names lowercased with Locale.US, so they stay the same whatever the
        // device locale; setLastGpsLocation must build them the same way.
        val latitude = userPreferences.getFloat(FloatKey.LAST_KNOWN_LATITUDE.toString().lowercase(Locale.US), defaultLat)
        val longitude = userPreferences.getFloat(FloatKey.LAST_KNOWN_LONGITUDE.toString().lowercase(Locale.US), defaultLon)
        return when {
            // Both coordinates must differ from their defaults; a real position whose latitude or
            // longitude equals a default reads back as missing.
            latitude != defaultLat && longitude != defaultLon -> Location("")
                .apply {
                    setLatitude(latitude.toDouble())
                    this.longitude = longitude.toDouble()
                }
            else -> return null
        }
    }

    /**
     * Sets the last known GPS to preferences as a Float object
     * @param location the [Location] the last known GPS to preferences
     */
    internal fun setLastGpsLocation(location: Location) {
        val latitude = FloatKey.LAST_KNOWN_LATITUDE
        val longitude = FloatKey.LAST_KNOWN_LONGITUDE
        val editor = userPreferences.edit()
        // Stored as Float, so the position keeps only about seven significant digits when read
        // back.
        editor.putFloat(latitude.toString().lowercase(Locale.US), location.getLatitude().toFloat())
        editor.putFloat(longitude.toString().lowercase(Locale.US), location.getLongitude().toFloat())
        // apply() writes to disk asynchronously; a read right after sees the in-memory value, but
        // a crash before the write loses it.
        editor.apply()
    }

    suspend fun setCallevikLocation(location: UserSelectedLocation.CallevikLocation): Unit = withContext(dispatcher) {
        val callevikLocation =
            com.callevik.legacy.models.search.CallevikLocation(
                location.id,
                location.name,
                location.region,
                latitude = location.latitude,
                longitude = location.longitude,
            )
        // Saving a chosen location also switches the stored search type to LOCATION, so later
        // reads use this location instead of GPS.
        SearchParameters.fromLocalSettings(context)
            .copy(location = callevikLocation, internalSearchType = SearchType.LOCATION)
            .storeLocation(context = context) { }
    }

    /**
     * A location slug that a link left pending (SearchParameters.storeLocationSlug) is applied and
     * cleared when it is "online", the one slug that needs no lookup; another stays pending for
     * the screens that look it up.
     */
    suspend fun processPendingLocationSlug(): Unit = withContext(dispatcher) {
        if (SettingsUtils.getString(context, SettingsUtils.StringKey.SEARCH_LOCATION_SLUG) == "online") {
            SearchParameters.fromLocalSettings(context)
                .copy(internalSearchType = SearchType.ONLINE)
                .storeLocation(context = context) { }
            SearchParameters.storeLocationSlug(context, null)
        }
    }
}
