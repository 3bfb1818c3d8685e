package com.callevik.android.marmalade.dimension

import androidx.compose.ui.unit.dp

/**
 * Steps run 2, 4, 6, 8, then 12, 16, then 24 upward in 8 dp increments; pick the nearest step
 * rather than adding new values.
 */
object MarmaladeSpacing {

    /**
     * XXXX small spacing / 2 dp
     */
    val xXXXSmall = 2.dp

    /**
     * XXX small spacing / 4 dp
     */
    val xXXSmall = 4.dp

    /**
     * XX small spacing / 6 dp
     */
    val xXSmall = 6.dp

    /**
     * Extra-small spacing / 8 dp
     */
    val xSmall = 8.dp

    /**
     * Small spacing / 12 dp
     */
    val small = 12.dp

    /**
     * Medium spacing / 16 dp
     */
    val medium = 16.dp

    /**
     * Large spacing / 24 dp
     */
    val large = 24.dp

    /**
     * XL spacing / 32 dp
     */
    val xLarge = 32.dp

    /**
     * XXL spacing / 40 dp
     */
    val xXLarge = 40.dp

    /**
     * XXXL spacing / 48 dp
     */
    val xXXLarge = 48.dp
}
