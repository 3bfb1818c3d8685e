/*
 * Renders NewHierarchyLocation in a loading state and in a loaded state. Each preview wraps the
 * view in EBTheme using the system dark-mode flag. The loaded preview passes a LocationUi.Venue
 * with a full three-line address, a venue name, a region and MOCK_IMAGE, so every field of the
 * venue is filled in.
 */
package com.callevik.android.features.eventdetail.presentation.newhierarchy.views

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.theme.EBTheme

internal class LocationHierarchyPreview {
    @Preview
    @Composable
    private fun ShowLocationLoading() {
        EBTheme(isDarkTheme = isSystemInDarkTheme()) {
            NewHierarchyLocation(
                locationState = LocationState.Loading
            )
        }
    }

    @Preview
    @Composable
    private fun ShowLocation() {
        EBTheme(isDarkTheme = isSystemInDarkTheme()) {
            // The value is nested three levels deep: LocationState.Content.Location wraps a
            // LocationUi.Venue, which in turn holds a LocationUi.DisplayedAddress.Address.
            NewHierarchyLocation(
                locationState = LocationState.Content.Location(
                    location = LocationUi.Venue(
                        address = LocationUi.DisplayedAddress.Address(
                            addressLine1 = "100 Sample Street",
                            addressLine2 = "Suite A",
                            addressLine3 = "Springfield, NV\n00000"
                        ),
                        venueName = "Sample Venue",
                        region = "NV, Springfield",
                        imageUrl = MOCK_IMAGE
                    )
                )
            )
        }
    }
}
