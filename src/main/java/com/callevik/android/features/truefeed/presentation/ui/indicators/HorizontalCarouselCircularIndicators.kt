/*
 * Lays out a row of dot indicators, one per carousel item, and highlights the dot at
 * currentSelection.
 */
package com.callevik.android.features.truefeed.presentation.ui.indicators

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

import com.callevik.android.theme.dimension.Spacing

@Composable
fun HorizontalCarouselCircularIndicators(count: Int, currentSelection: Int) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(Spacing.normal),
        verticalAlignment = Alignment.Top,
    ) {
        // If currentSelection lies outside 0 until count, no dot is highlighted, and a count of
        // zero or less draws nothing.
        repeat(count) { index ->
            CircularIndicator(index == currentSelection)
        }
    }
}
