/*
 * Compose previews of the event location views in light and dark variants: the loading
 * placeholder, a physical address with coordinates, and the online-event variant. Each preview
 * wraps its view in MarmaladeTheme with darkTheme taken from the system setting.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.callevik.android.marmalade.MarmaladeTheme

class LocationHierarchyPreview {
    @Composable
    @PreviewLightDark
    private fun ShowLocationLoading() {
        // Shows the placeholder drawn while location data is not yet available.
        MarmaladeTheme(
            darkTheme = isSystemInDarkTheme(),
        ) {
            RebrandingLocationLoading()
        }
    }

    @Composable
    @PreviewLightDark
    private fun ShowLocation() {
        MarmaladeTheme(
            darkTheme = isSystemInDarkTheme(),
        ) {
            // Fixed sample values; latitude and longitude are Double degrees, with negative
            // longitude meaning west of Greenwich.
            RebrandingLocation(
                locationName = "Main Location",
                locationDescription = "123 Main St",
                locationCity = "Anytown",
                locationState = "CA",
                latitude = 37.7749,
                longitude = -122.4194,
            )
        }
    }

    @Composable
    @PreviewLightDark
    private fun ShowOnline() {
        MarmaladeTheme(
            darkTheme = isSystemInDarkTheme(),
        ) {
            // online is true and viewAllDates is an empty lambda, so tapping the dates action does
            // nothing in the preview.
            RebrandingOnlineLocation(
                modifier = Modifier,
                viewAllDates = {},
                online = true,
            )
        }
    }
}
