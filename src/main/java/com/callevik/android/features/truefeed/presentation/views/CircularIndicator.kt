/*
 * Draws one filled dot whose colour shows whether it is selected. The carousel row below draws one
 * of these per page, and the preview class renders both states.
 */
package com.callevik.android.features.truefeed.presentation.views

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.inversePrimaryBrand
import com.callevik.android.theme.color.warning
import com.callevik.android.theme.dimension.Spacing

@Composable
internal fun CircularIndicator(selected: Boolean) {
    val color = if (selected) EBTheme.colors.warning else EBTheme.colors.inversePrimaryBrand

    Canvas(modifier = Modifier.size(Spacing.small)) {
        // With no radius or centre given, drawCircle centres the circle and uses half the shorter
        // side as its radius, so the dot fills the square set by Spacing.small.
        drawCircle(color = color)
    }
}
