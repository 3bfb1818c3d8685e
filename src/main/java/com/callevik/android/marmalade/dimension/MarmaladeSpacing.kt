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
    val XXXXSmall = 2.dp

    /**
     * XXX small spacing / 4 dp
     */
    val XXXSmall = 4.dp

    /**
     * XX small spacing / 6 dp
     */
    val XXSmall = 6.dp

    /**
     * Extra-small spacing / 8 dp
     */
    val XSmall = 8.dp

    /**
     * Small spacing / 12 dp
     */
    val Small = 12.dp

    /**
     * Medium spacing / 16 dp
     */
    val Medium = 16.dp

    /**
     * Large spacing / 24 dp
     */
    val Large = 24.dp

    /**
     * XL spacing / 32 dp
     */
    val XLarge = 32.dp

    /**
     * XXL spacing / 40 dp
     */
    val XXLarge = 40.dp

    /**
     * XXXL spacing / 48 dp
     */
    val XXXLarge = 48.dp
}
