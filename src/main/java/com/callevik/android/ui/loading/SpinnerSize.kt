/*
 * Fixed spinner sizes: NORMAL is 40 dp and LARGE is 96 dp.
 */
package com.callevik.android.ui.loading

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class SpinnerSize(val size: Dp) {
    NORMAL(size = 40.dp),
    LARGE(size = 96.dp)
}
