package com.callevik.android.features.truefeed.presentation.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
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
        // Shows six dots with the third selected, since selectedIndex is zero-based, over a white
        // background to make the elevation shadow visible.
        HorizontalCarouselCircularIndicators(selectedIndex = 2, itemCount = 6, elevation = 4.dp)
    }
}
