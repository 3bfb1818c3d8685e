package com.callevik.android.marmalade.dimension

import androidx.compose.ui.unit.dp

/**
 * Suppresses the const-name lint for PascalCase vals; Dp is a value class, so these cannot be
 * declared const.
 */
@Suppress("ConstPropertyName")
object MarmaladeRadii {

    private val none = 0.dp

    /**
     * XSmall corner
     */
    val xSmall = 2.dp

    /**
     * Small corners
     */
    val small = 4.dp

    /**
     * Medium corners
     */
    val medium = 8.dp

    /**
     * Large corners
     */
    private val large = 16.dp

    /**
     * XLarge corners
     */
    private val xLarge = 24.dp

    /**
     * 9999 dp exceeds any real component size, so corners clamp to half the shorter side, giving a
     * pill or circle.
     */
    private val round = 9999.dp
}
