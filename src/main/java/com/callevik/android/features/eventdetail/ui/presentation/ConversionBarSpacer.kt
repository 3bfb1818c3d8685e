/*
 * Lazy-list item content that reserves vertical space equal to conversionBarHeight, drawing
 * nothing because its background is transparent.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

private class ConversionBarSpacer(
    private val conversionBarHeight: Int,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // conversionBarHeight is treated as pixels: dividing by the current density gives dp, e.g.
        // 168 at density 2.0 becomes 84.dp.
        Spacer(
            modifier = Modifier
                .height(
                    height = (conversionBarHeight / LocalDensity.current.density).dp,
                )
                .background(
                    color = Color.Transparent,
                ),
        )
    }
}
