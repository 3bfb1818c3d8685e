/*
 * Named spacing steps in dp, declared from 40 down to 1, so layouts pick a size by name instead of
 * a raw number.
 */
package com.callevik.android.ui.dimension

import androidx.compose.ui.unit.Dp

object Spacing {

    val xxxLarge = Dp(value = 40f)

    val xxLarge = Dp(value = 36f)

    val xLarge = Dp(value = 32f)

    val large = Dp(value = 24f)

    val normalLarge = Dp(value = 20f)

    val normal = Dp(value = 16f)

    val intermediate = Dp(value = 12f)

    val small = Dp(value = 8f)

    val xSmall = Dp(value = 4f)

    val xxSmall = Dp(value = 2f)

    val xxxSmall = Dp(value = 1f)
}
