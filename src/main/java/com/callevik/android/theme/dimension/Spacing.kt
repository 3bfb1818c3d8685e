/*
 * Provides a fixed ladder of eleven Dp sizes, from 1 to 40 dp, read directly as constants with no
 * setup.
 */
package com.callevik.android.theme.dimension

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Spacing {
    val xxxLarge: Dp = 40.dp
    val xxLarge: Dp = 36.dp
    val xLarge: Dp = 32.dp
    val large: Dp = 24.dp
    val normalLarge: Dp = 20.dp
    val normal: Dp = 16.dp
    val intermediate: Dp = 12.dp
    val small: Dp = 8.dp
    val xSmall: Dp = 4.dp
    val xxSmall: Dp = 2.dp
    val xxxSmall: Dp = 1.dp
}
