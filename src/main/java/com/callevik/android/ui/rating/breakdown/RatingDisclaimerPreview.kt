/*
 * Renders the rating disclaimer as Compose previews in light and dark themes, with both entry
 * points sharing one helper that differs only by the night-mode flag.
 */
package com.callevik.android.ui.rating.breakdown

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.theme.EBTheme

internal class RatingDisclaimerPreview {
    @Preview
    @Composable
    private fun PreviewRatingBreakdownDisclaimerLight() {
        PreviewRatingBreakdownDisclaimer(nightMode = false)
    }

    @Preview
    @Composable
    private fun PreviewRatingBreakdownDisclaimerDark() {
        PreviewRatingBreakdownDisclaimer(nightMode = true)
    }

    @Composable
    private fun PreviewRatingBreakdownDisclaimer(nightMode: Boolean) {
        EBTheme(nightMode = nightMode) {
            // An empty callback means tapping the help-center link does nothing here.
            RatingDisclaimer(onOpenHelpCenterLink = {})
        }
    }
}
