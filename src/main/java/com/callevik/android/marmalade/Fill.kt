package com.callevik.android.marmalade

import androidx.compose.ui.graphics.Color

/**
 * Declares the two fill colors an implementer supplies for hover and press.
 */
interface Fill {
    val hoverFill: Color
    val pressFill: Color
}
