/*
 * Renders two design-time previews of LocationContent inside EBTheme: a loading one with no
 * location data and a filled one built from a LocationUI. All four travel-mode callbacks are empty
 * lambdas, so taps in the previews do nothing. Light or dark palette follows isSystemInDarkTheme.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.theme.EBTheme

class LocationPreview {

    /**
     * Loading case passes isLoading true together with a null locationInfo.
     */
    @Preview(name = "Location > Loading")
    @Composable
    private fun ShowLocationLoading() {
        EBTheme(isDark = isSystemInDarkTheme()) {
            LocationContent(
                isLoading = true,
                locationInfo = null,
                iDrive = {},
                iTransit = {},
                iBike = {},
                iWalk = {}
            )
        }
    }

    @Preview(name = "Location")
    @Composable
    private fun ShowLocation() {
        EBTheme(isDark = isSystemInDarkTheme()) {
            LocationContent(
                isLoading = false,
                locationInfo = LocationUI(
                    latitude = 37.7922924,
                    longitude = -122.3961017,
                    title = "Event Location",
                    description = "Address myAddress 123, Palo Alto, CA 94306"
                ),
                iDrive = {},
                iTransit = {},
                iBike = {},
                iWalk = {}
            )
        }
    }
}
