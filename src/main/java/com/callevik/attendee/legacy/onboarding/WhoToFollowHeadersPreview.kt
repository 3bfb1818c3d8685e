/*
 * Renders design-time previews of the who-to-follow expanded header, once with a location string
 * and once with null, so both kinds of location input can be compared side by side.
 */
package com.callevik.attendee.legacy.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

class WhoToFollowHeadersPreview {
    @Preview("Who to follow - Location expanded header", widthDp = 480)
    @Composable
    private fun ExpandedHeaderWithLocation() {
        // The white Box gives the header an opaque backdrop, and TopStart pins it to the
        // upper-left corner of the 480dp-wide preview.
        Box(
            modifier = Modifier.background(Color.White),
            contentAlignment = Alignment.TopStart
        ) { WhoToFollowExpandedHeader(location = "Sample Location") }
    }

    @Preview("Who to follow - no Location expanded header", widthDp = 480)
    @Composable
    private fun ExpandedHeaderWithNoLocation() {
        // Null exercises the header's nullable location parameter, the counterpart of the preview
        // above.
        Box(
            modifier = Modifier.background(Color.White),
            contentAlignment = Alignment.TopStart
        ) { WhoToFollowExpandedHeader(location = null) }
    }
}
