package com.callevik.android.marmalade

import androidx.compose.ui.graphics.Color

/**
 * Declares five Compose color slots that an implementing palette must supply.
 */
interface Base {
    val base: Color
    val secondary: Color
    val tertiary: Color
    val muted: Color
    val subtle: Color
}
