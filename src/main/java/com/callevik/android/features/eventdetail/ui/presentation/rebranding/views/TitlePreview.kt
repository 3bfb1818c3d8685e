/*
 * Supplies one Compose preview rendered inside MarmaladeTheme for the IDE preview pane.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.marmalade.MarmaladeTheme

class TitlePreview {

    @Preview
    @Composable
    private fun TitleContentPreview() {
        // Passing darkTheme by name makes the system-driven dark flag explicit.
        MarmaladeTheme(darkTheme = isSystemInDarkTheme()) {
        }
    }
}
