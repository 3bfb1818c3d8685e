/*
 * Holds a fixed scale of Dp sizes; the four public ones rise from 4 to 16 dp.
 */
package com.callevik.android.theme.dimension

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Radii {
    val small: Dp = 4.dp
    val medium: Dp = 8.dp
    val large: Dp = 12.dp
    val xLarge: Dp = 16.dp
    private val xxxLarge: Dp = 34.dp
}
