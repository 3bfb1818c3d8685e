/*
 * Provides two Android Studio previews of LocationHierarchy, one in the Loading state and one in
 * the Show state. Each is wrapped in EBTheme, which receives isSystemInDarkTheme(), so the preview
 * takes on the current dark-mode setting.
 */
package com.callevik.android.features.eventdetail.ui.presentation.newhierarchy.views

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.callevik.android.theme.EBTheme

class LocationHierarchyPreview {

    @Preview
    @Composable
    private fun ShowLocationLoading() {
        EBTheme(isSystemInDarkTheme()) {
            LocationHierarchy(
                uiState = LocationHierarchyUiState.Loading,
                eventTitle = "Download Our Android App Chat with The App Devs!",
                onBackPressed = { },
            )
        }
    }

    @Preview
    @Composable
    private fun ShowLocation() {
        EBTheme(isSystemInDarkTheme()) {
            // The Show state carries its own eventTitle and onBackPressed. The same title string
            // and another empty callback are also passed as LocationHierarchy's direct arguments.
            LocationHierarchy(
                uiState = LocationHierarchyUiState.Show(
                    eventTitle = "Download Our Android App Chat with The App Devs!",
                    onBackPressed = { },
                ),
                eventTitle = "Download Our Android App Chat with The App Devs!",
                onBackPressed = { },
            )
        }
    }
}
