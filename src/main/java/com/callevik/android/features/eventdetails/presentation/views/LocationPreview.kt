/*
 * Renders the Location composable inside EBTheme for the Compose preview pane, once loading and
 * once with an address, using the system dark-mode setting.
 */
package com.callevik.android.features.eventdetails.presentation.views

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.theme.EBTheme

class LocationPreview {
    /**
     * Loading carries no LocationUI, so nothing location-specific is passed.
     */
    @Preview
    @Composable
    private fun ShowLocationLoading() {
        EBTheme(isSystemInDarkTheme()) {
            Location(
                state = LocationState.Loading,
            )
        }
    }

    @Preview
    @Composable
    private fun ShowLocation() {
        // Coordinates are placeholders; the travel callbacks keep their no-op defaults, so only the
        // text layout is exercised here.
        EBTheme(isSystemInDarkTheme()) {
            // HasLocation wraps one LocationUI, and the description repeats the title and adds a
            // second line after the newline.
            Location(
                state = LocationState.Content.HasLocation(info = LocationUI(
                    title = "123 Sample Street",
                    description = "123 Sample Street\nSampletown, ST 00000",
                    latitude = 1.0,
                    longitude = 1.0
                )),
            )
        }
    }
}
