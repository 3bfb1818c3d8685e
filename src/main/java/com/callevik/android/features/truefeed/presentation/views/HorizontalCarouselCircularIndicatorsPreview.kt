package com.callevik.android.features.truefeed.presentation.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.theme.EBTheme

/**
 * Preview for [HorizontalCarouselCircularIndicators]
 */
class HorizontalCarouselCircularIndicatorsPreview {
    @Preview(
        group = "HorizontalCarouselCircularIndicators",
        showBackground = true,
        backgroundColor = 0xFFFFFF,
        name = "Standard",
    )
    @Composable
    private fun HorizontalCarouselCircularIndicatorsStandard() = EBTheme(false) {
        // Shows six dots with the third selected, since currentSelection is zero-based, over a white
        // background.
        HorizontalCarouselCircularIndicators(count = 6, currentSelection = 2)
    }
}
