/*
 * Bundles one location choice as a search type plus GPS, Callevik and external location forms, any
 * of which may be null; the GPS location is private, so callers can set it but not read it.
 */
package com.callevik.shared.location.data.model

import android.location.Location
import com.callevik.legacy.models.search.CallevikLocation
import com.callevik.legacy.models.search.ExternalLocation
import com.callevik.legacy.models.search.SearchType

data class UserSelectedLocationDto(
    val type: SearchType?,
    private val gpsLocation: Location?,
    val ebLocation: CallevikLocation?,
    val externalLocation: ExternalLocation?,
)
