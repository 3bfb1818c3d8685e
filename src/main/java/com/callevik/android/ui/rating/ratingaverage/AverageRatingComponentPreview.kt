/*
 * Shows AverageRatingComponent in Compose previews under light and dark EBTheme through two
 * @Preview functions, which pass different nightMode values to one private builder.
 */
package com.callevik.android.ui.rating.ratingaverage

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.theme.EBTheme
import com.callevik.android.ui.rating.ratingaverage.model.RatingUI

object AverageRatingComponentPreview {
    @Preview
    @Composable
    private fun PreviewAverageRatingComponentLight() {
        PreviewAverageRatingUIComponent(nightMode = false)
    }

    @Preview
    @Composable
    private fun PreviewAverageRatingComponentDark() {
        PreviewAverageRatingUIComponent(nightMode = true)
    }

    @Composable
    private fun PreviewAverageRatingUIComponent(nightMode: Boolean) {
        EBTheme(nightMode = nightMode) {
            // Both RatingUI fields are strings, here "4.5" and "2847"; onClick is an empty lambda,
            // so taps in an interactive preview do nothing.
            AverageRatingComponent(
                ratingUI = RatingUI(
                    rating = "4.5",
                    totalReviews = "2847"
                ),
                onClick = {}
            )
        }
    }
}
