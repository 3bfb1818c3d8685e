/*
 * Shows the circular rating badge sample twice in the IDE preview: once in light mode on white and
 * once in dark mode on black. Both previews call PreviewCircularRatingBadge, which passes the
 * night-mode flag and the shared lambda_1 sample to EBTheme.
 */
package com.callevik.android.ui.rating.ratingbadge

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.theme.EBTheme

/**
 * Previews of the circular rating badge.
 */
class CircularRatingBadgePreview {

    /**
     * The preview canvas is white to match the light-mode call below.
     */
    @Preview(
        showBackground = true,
        backgroundColor = 0xffffffff,
    )
    @Composable
    private fun PreviewCircularRatingBadgeLight() {
        PreviewCircularRatingBadge(false)
    }

    /**
     * The preview canvas is black to match the dark-mode call below.
     */
    @Preview(
        showBackground = true,
        backgroundColor = 0xff000000,
    )
    @Composable
    private fun PreviewCircularRatingBadgeDark() {
        PreviewCircularRatingBadge(true)
    }

    @Composable
    private fun PreviewCircularRatingBadge(nightMode: Boolean) {
        EBTheme(
            nightMode,
            `ComposableSingletons$CircularRatingBadgeKt`.lambda_1,
        )
    }
}
