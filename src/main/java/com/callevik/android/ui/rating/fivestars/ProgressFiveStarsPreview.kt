/*
 * Renders ProgressFiveStars in Compose tooling previews under both light and dark EBTheme, feeding
 * it one fixed list of five RatingProgressUI rows ordered from five filled stars down to one. The
 * two @Preview entry points differ only in the nightMode flag they pass to a shared private
 * builder, so the sample data lives in one place.
 */
package com.callevik.android.ui.rating.fivestars

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.theme.EBTheme

object ProgressFiveStarsPreview {
    @Preview
    @Composable
    private fun PreviewFiveStarsRowLight() {
        PreviewFiveStarsRow(nightMode = false)
    }

    @Preview
    @Composable
    private fun PreviewFiveStarsRowDark() {
        PreviewFiveStarsRow(nightMode = true)
    }

    /**
     * Shared by both previews; nightMode goes straight to EBTheme, which wraps the content so
     * colours resolve for the chosen mode.
     */
    @Composable
    private fun PreviewFiveStarsRow(nightMode: Boolean) {
        EBTheme(nightMode = nightMode) {
            // Every row carries the same total of 10000 while totalReviews varies per star count,
            // for example 1002 for five stars and 160 for one.
            ProgressFiveStars(
                ui = listOf(
                    RatingProgressUI(
                        totalReviews = 1002,
                        filledStars = 5,
                        total = 10000
                    ),
                    RatingProgressUI(
                        totalReviews = 105,
                        filledStars = 4,
                        total = 10000
                    ),
                    RatingProgressUI(
                        totalReviews = 262,
                        filledStars = 3,
                        total = 10000
                    ),
                    RatingProgressUI(
                        totalReviews = 393,
                        filledStars = 2,
                        total = 10000
                    ),
                    RatingProgressUI(
                        totalReviews = 160,
                        filledStars = 1,
                        total = 10000
                    )
                )
            )
        }
    }
}
