/*
 * Builds a lazy-list item that draws a transparent spacer whose height comes from the pixel value
 * held in the given state, converted to dp with the current screen density.
 */
package com.callevik.android.features.eventdetails.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity

internal fun ConversionBarSpacer(conversionBarHeightPx: MutableState<Int>): @Composable LazyItemScope.() -> Unit = {
    Spacer(
        modifier = Modifier
            .height(
                height = with(LocalDensity.current) {
                    // The state is read inside the item, so a height change recomposes the spacer;
                    // for example, 300 px at density 2.0 gives 150 dp.
                    conversionBarHeightPx.value.toDp()
                }
            )
            .background(Color.Transparent)
    )
}
