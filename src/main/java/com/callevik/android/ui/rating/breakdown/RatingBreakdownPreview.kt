/*
 * Renders Compose previews of the rating breakdown in light and dark themes, for both its loaded
 * and loading states. Each of the four preview entry points calls one shared helper with a fixed
 * pair of flags, so each combination of night mode and loading is covered once. The helper wraps
 * the chosen composable in EBTheme, gives it the theme background and normal spacing, and in the
 * loaded case feeds it a hardcoded summary.
 */
package com.callevik.android.ui.rating.breakdown

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.rating.breakdown.model.RatingPercentage
import com.callevik.android.ui.rating.breakdown.model.RatingSummary
import kotlin.collections.listOf

internal class RatingBreakdownPreview {
    @Preview
    @Composable
    private fun PreviewRatingBreakdownContentLight() {
        PreviewRatingBreakdown(
            nightMode = false,
            isLoading = false,
        )
    }

    @Preview
    @Composable
    private fun PreviewRatingBreakdownContentDark() {
        PreviewRatingBreakdown(
            nightMode = true,
            isLoading = false,
        )
    }

    @Preview
    @Composable
    private fun PreviewRatingBreakdownLoadingLight() {
        PreviewRatingBreakdown(
            nightMode = false,
            isLoading = true,
        )
    }

    @Preview
    @Composable
    private fun PreviewRatingBreakdownLoadingDark() {
        PreviewRatingBreakdown(
            nightMode = true,
            isLoading = true,
        )
    }

    @Composable
    private fun PreviewRatingBreakdown(nightMode: Boolean, isLoading: Boolean) {
        // Both branches read EBTheme.colors.background inside this block, so the backdrop matches
        // the theme picked by nightMode.
        EBTheme(nightMode = nightMode) {
            if (isLoading) {
                RatingBreakdownLoading(
                    modifier = Modifier
                        .background(color = EBTheme.colors.background)
                        .padding(Spacing.normal),
                )
            } else {
                // The sample gives one share per label from 5 down to 1, and the shares add up to
                // 1.0 (0.4 + 0.2 + 0.1 + 0.2 + 0.1), alongside an overall rating of 4.5.
                RatingBreakdown(
                    modifier = Modifier
                        .background(color = EBTheme.colors.background)
                        .padding(Spacing.normal),
                    model = RatingSummary(
                        rating = 4.5f,
                        reviewLabel = "234k",
                        ratingPercentages = listOf(
                            RatingPercentage(label = "5", percentage = 0.4f),
                            RatingPercentage(label = "4", percentage = 0.2f),
                            RatingPercentage(label = "3", percentage = 0.1f),
                            RatingPercentage(label = "2", percentage = 0.2f),
                            RatingPercentage(label = "1", percentage = 0.1f),
                        ),
                        organizerName = "Organizer name",
                    ),
                )
            }
        }
    }
}
