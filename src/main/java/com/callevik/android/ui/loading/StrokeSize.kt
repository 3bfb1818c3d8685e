/*
 * Holds stroke widths in dp, and only `normal` is visible outside the object.
 */
package com.callevik.android.ui.loading

import androidx.compose.ui.unit.dp

object StrokeSize {
    private val small = 2.dp
    val normal = 4.dp
}
