/*
 * Lays out a row of indicator dots for a carousel, one per item, spaced by Spacing.normal, with
 * only the dot at currentSelection highlighted.
 */
package com.callevik.android.features.truefeed.presentation.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.callevik.android.theme.dimension.Spacing

@Composable
internal fun HorizontalCarouselCircularIndicators(count: Int, currentSelection: Int) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(Spacing.normal),
        verticalAlignment = Alignment.Top,
    ) {
        // Indices run from 0 to count - 1, so a count of zero draws nothing, and an out-of-range
        // selection (count 3, selection 3) leaves every dot unselected.
        repeat(count) {
            CircularIndicator(selected = it == currentSelection)
        }
    }
}
