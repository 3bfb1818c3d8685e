/*
 * Supplies Compose tooling previews that render the location expanded and collapsed headers with
 * their default arguments, so each can be inspected in the IDE without running the app.
 */
package com.callevik.attendee.legacy.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

class LocationHeadersPreview {
    @Composable
    @Preview("Location Expanded with background")
    private fun ExpandedHeader() {
        LocationExpandedHeader()
    }

    @Composable
    @Preview("Location Collapsed with background")
    private fun CollapsedHeader() {
        LocationCollapsedHeader()
    }

    companion object {
        private const val BACKGROUND_COLOR = 0xFFFFFFFF
    }
}
