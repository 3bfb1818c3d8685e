/*
 * Builds Google Maps URLs from a venue's latitude and longitude and opens them in a Chrome custom
 * tab through ExternalNavigation, with multi-window off. navigate builds a directions URL that
 * includes a travel mode, and open builds a plain search URL.
 */
package com.callevik.android.shared.presentation.share

import android.content.Context
import android.content.pm.PackageManager
import com.callevik.android.shared.presentation.navigation.ExternalNavigation
import com.callevik.platform.logger.Logger
import com.callevik.platform.models.NavigableVenue

class OpenOnMaps(
    private val context: Context,
    private val openInChrome: ExternalNavigation,
    private val pm: PackageManager = context.packageManager,
    private val logger: Logger,
) {
    fun navigate(venue: NavigableVenue.Navigable) {
        // For latitude 51.5, longitude -0.12 and mode walking, this gives
        // ".../dir/?api=1&destination=51.5,-0.12&travelmode=walking".
        val url = StringBuilder(GOOGLE_MAPS_BASE_URL)
            .append(venue.latitude)
            .append(",")
            .append(venue.longitude)
            .append(TRAVEL_MODE)
            .append(venue.mode)
            .toString()

        openInChrome.openUrlInChromeCustomTab(url, false)
    }

    fun open(venue: NavigableVenue.Browsable) {
        // For latitude 51.5 and longitude -0.12, this gives ".../search/?api=1&query=51.5,-0.12".
        val url = StringBuilder(GOOGLE_MAPS_SEARCH_URL)
            .append(venue.latitude)
            .append(",")
            .append(venue.longitude)
            .toString()

        openInChrome.openUrlInChromeCustomTab(url, false)
    }

    private companion object {
        const val GOOGLE_MAPS_SEARCH_URL = "https://www.google.com/maps/search/?api=1&query="
        const val GOOGLE_MAPS_BASE_URL = "https://www.google.com/maps/dir/?api=1&destination="
        const val TRAVEL_MODE = "&travelmode="
    }
}
