package com.callevik.android.marmalade

import androidx.compose.ui.graphics.Color

/**
 * Declares five named Compose color roles that an implementing palette must provide.
 */
interface StaticColors {
    val brand: Color
    val success: Color
    val opportunity: Color
    val neutral: Color
    val danger: Color
}
