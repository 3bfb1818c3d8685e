/*
 * Composable factory for a solid-colour placeholder painter filled with the theme's ui300 colour;
 * it reads the theme, so it must run inside composition.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.ui300

private object ContentInnerPainter {
    @Composable
    operator fun invoke(): Painter = ColorPainter(color = EBTheme.colors.ui300)
}
