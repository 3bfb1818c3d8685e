/*
 * Fixed colour constants for urgency signals; mellowYellow is private, so only code inside this
 * object can use it.
 */
package com.callevik.android.ui.urgencySignals

import androidx.compose.ui.graphics.Color

@Suppress("MagicNumber")
object UrgencySignalsColors {

    val smartGreyGreen = Color(color = 0xFFCDDFD6)
    private val mellowYellow = Color(color = 0xFFFFE6BE)
    val mellowPink = Color(color = 0xFFFAAFA0)

    val isabelline = Color(color = 0xFFFAECEE)
    val lavender = Color(color = 0xFFEEEAFB)
}
