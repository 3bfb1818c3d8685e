/*
 * Draws one small filled dot whose color shows whether it marks the selected position.
 */
package com.callevik.android.features.truefeed.presentation.ui.indicators

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.inversePrimaryBrand
import com.callevik.android.theme.color.warning
import com.callevik.android.theme.dimension.Spacing

@Composable
fun CircularIndicator(selected: Boolean) {
    // Only a selected dot takes the theme warning color, and every other dot uses
    // inversePrimaryBrand.
    val color =
        if (selected) {
            EBTheme.colors.warning
        } else {
            EBTheme.colors.inversePrimaryBrand
        }
    // drawCircle without radius or center fills the largest circle that fits the square
    // Spacing.small canvas.
    Canvas(Modifier.size(Spacing.small)) {
        drawCircle(color = color)
    }
}
