/*
 * Renders HorizontalCarouselCircularIndicators inside EBTheme with a fixed count and selection.
 */
package com.callevik.android.features.truefeed.presentation.ui.indicators

import androidx.compose.runtime.Composable
import com.callevik.android.theme.EBTheme

class HorizontalCarouselCircularIndicatorsPreview {

    @Composable
    private fun HorizontalCarouselCircularIndicatorsStandard() {
        EBTheme(false) {
            HorizontalCarouselCircularIndicators(
                count = 5,
                currentSelection = 2
            )
        }
    }
}
