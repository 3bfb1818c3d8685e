/*
 * Defines the dp sizes used for button padding, minimum size, border and icon layout.
 */
package com.callevik.android.theme.dimension

import androidx.compose.ui.unit.dp

object Size {

    internal val buttonHorizontalPadding = 32.dp
    internal val buttonVerticalPadding = 10.dp
    internal val buttonMinHeight = 44.dp
    /**
     * Minimum width equals minimum height, so a button is at least 44 dp square.
     */
    internal val buttonMinWidth = buttonMinHeight

    internal val buttonBorderSize = 2.dp
    private val buttonIconSpacing = 4.dp
    private val buttonIconSize = 16.dp
}
