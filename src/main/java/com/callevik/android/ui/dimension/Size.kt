/*
 * Button sizing constants in dp, internal to this module; the minimum width reuses the minimum
 * height, so a minimum-size button is square.
 */
package com.callevik.android.ui.dimension

import androidx.compose.ui.unit.Dp

object Size {
    internal val buttonHorizontalPadding = Dp(value = 32f)
    internal val buttonVerticalPadding = Dp(value = 10f)
    internal val buttonMinHeight = Dp(value = 44f)
    internal val buttonMinWidth = buttonMinHeight
    internal val buttonBorderSize = Dp(value = 2f)
}
