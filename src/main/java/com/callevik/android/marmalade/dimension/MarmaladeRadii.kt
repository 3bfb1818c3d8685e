package com.callevik.android.marmalade.dimension

import androidx.compose.ui.unit.dp

/**
 * Suppresses the const-name lint for PascalCase vals; Dp is a value class, so these cannot be
 * declared const.
 */
@Suppress("ConstPropertyName")
object MarmaladeRadii {

    private val None = 0.dp

    /**
     * XSmall corner
     */
    val XSmall = 2.dp

    /**
     * Small corners
     */
    val Small = 4.dp

    /**
     * Medium corners
     */
    val Medium = 8.dp

    /**
     * Large corners
     */
    private val Large = 16.dp

    /**
     * XLarge corners
     */
    private val XLarge = 24.dp

    /**
     * 9999 dp exceeds any real component size, so corners clamp to half the shorter side, giving a
     * pill or circle.
     */
    private val Round = 9999.dp
}
