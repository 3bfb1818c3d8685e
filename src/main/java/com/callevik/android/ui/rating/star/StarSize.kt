/*
 * Fixed dimensions that the star composables apply to their icon's size.
 */
package com.callevik.android.ui.rating.star

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class StarSize(val size: Dp) {
    LARGE(size = 36.dp),
    NORMAL(size = 16.dp)
}
