package com.callevik.attendee.models

import android.content.Context

import com.callevik.attendee.R
import com.callevik.models.search.Price
import com.callevik.models.search.SearchParameters
import com.callevik.models.search.SearchType
import com.callevik.models.search.Sort
import com.callevik.models.utilities.AnalyticsDimension
import com.callevik.models.utilities.GADimension
import com.callevik.models.utilities.customDimension

/**
 * Use this to get the location name string from the [SearchParameters] object
 * based on its [SearchType].
 *
 * @return [String] The user friendly name from  location
 */
fun SearchParameters.getLocationString(context: Context): String {
    // Order matters: a named location wins over the search type, and an empty string means no
    // location at all.
    return if (location != null) {
        location!!.name
    } else if (searchType == SearchType.ONLINE) {
        context.getString(R.string.online_events)
    } else if (searchType == SearchType.EXTERNAL_LOCATION && externalLocation != null) {
        externalLocation!!.name
    } else if (noLocationSelected) {
        ""
    } else {
        context.getString(R.string.destination_location_current)
    }
}

/**
 * Convenience method to get coordinates from an the Search Parameter, if available
 */
fun SearchParameters.getCoordinates(): Pair<Double, Double>? {
    // Only current-location and external searches carry coordinates; every other type gives null.
    return when (internalSearchType) {
        SearchType.CURRENT -> this.gpsLocation?.run {
            Pair(latitude, longitude)
        }
        SearchType.EXTERNAL_LOCATION -> this.externalLocation?.run {
            Pair(latitude, longitude)
        }
        else -> return null
    }
}

/**
 * Return the best user location object, which is pulled from the callevik location object,
 * and reverts to the external location if lat/long is missing.
 *
 * Returns a Pair of Latitude / Longitude
 */
fun SearchParameters.getBestUserLocation(): Pair<Double?, Double?>? {
    // Both callevik coordinates must be present; otherwise the external location is used even if
    // its values are null.
    return if (location?.latitude != null && location?.longitude != null) Pair(location!!.latitude!!, location!!.longitude!!)
    else if (externalLocation != null) Pair(externalLocation!!.latitude, externalLocation!!.longitude)
    else null
}


/**
 * Use this to get the analytics dimension for the location of the [SearchParameters] object
 * based on its [SearchType].
 *
 * @return [AnalyticsDimension] The dimension for the location, or null if none applies
 */
fun SearchParameters.getLocationDimension(): AnalyticsDimension? {
    // Online and current searches get fixed labels before any stored location is checked.
    return when {
        searchType == SearchType.ONLINE -> customDimension(GADimension.SEARCH_LOCATION, "online events")
        searchType == SearchType.CURRENT -> customDimension(GADimension.SEARCH_LOCATION, "current location")
        location != null -> location
        externalLocation != null && searchType == SearchType.EXTERNAL_LOCATION -> externalLocation
        else -> null
    }
}

@Deprecated("JAVA UTILS METHODS, remove when all code is in java")
fun SearchParameters.copySort(newSort: Sort): SearchParameters {
    return copy(sort = newSort)
}
@Deprecated("JAVA UTILS METHODS, remove when all code is in java")
fun SearchParameters.copyPrice(newPrice: Price): SearchParameters {
    return copy(price = newPrice)
}

/**
 * True when a current-location search has no GPS fix yet, or when no internal search type is set.
 */
val SearchParameters.noLocationSelected: Boolean
    get() = (searchType == SearchType.CURRENT && gpsLocation == null) || internalSearchType == null
