/*
 * Gives a search's latitude/longitude from the location its type selects, or null for other types
 * or a missing location.
 */
@file:JvmName("SearchParametersKt")

package com.callevik.attendee.legacy.models

import com.callevik.legacy.models.search.SearchParameters
import com.callevik.legacy.models.search.SearchType

val SearchParameters.coordinates: Pair<Double, Double>?
    get() = when (internalSearchType) {
        SearchType.CURRENT -> gpsLocation?.let { Pair(it.latitude, it.longitude) }
        SearchType.EXTERNAL_LOCATION -> externalLocation?.let { Pair(it.latitude, it.longitude) }
        else -> null
    }
