package com.callevik.android.marmalade

import androidx.compose.ui.graphics.Color

/**
 * Extends Fill with colors for focus, hover and press states.
 */
interface ActionExtensions : Fill {
    val focus: Color
    val hover: Color
    val press: Color
}
