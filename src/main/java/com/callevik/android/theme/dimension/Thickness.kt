/*
 * Shared line thickness, with a default stroke of one dp.
 */
package com.callevik.android.theme.dimension

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Thickness {
    val default: Dp = 1.dp
}
