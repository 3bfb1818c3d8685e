/*
 * Composable placeholder painter: a ColorPainter in the theme's ui300 colour, which is looked up
 * from EBTheme, so callers must be inside a composition.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.ui300

private object FullScreenContentPainter {
    @Composable
    operator fun invoke(): Painter = ColorPainter(color = EBTheme.colors.ui300)
}
