/*
 * Holds the fixed brand palette as Color constants. It has translucent white and black variants
 * made by copying with a new alpha, orange, purple, blue and red accents, and a grey scale running
 * from near-white to near-black.
 */
package com.callevik.android.theme.color

import androidx.compose.ui.graphics.Color

/**
 * Callevik brand colors.
 */
internal object CallevikColors {

    // Opacity
    val white: Color = Color.White
    /**
     * copy keeps the RGB and replaces only alpha, so white30 is white at 30% opacity, used for
     * inactive pager dots.
     */
    val white30 = white.copy(alpha = 0.3f)
    private val white80 = white.copy(alpha = 0.8f)
    private val white90 = white.copy(alpha = 0.9f)
    private val black = Color(0xFF000000)
    val black70 = black.copy(alpha = 0.7f)

    // Callevik Oranges
    val uiOrangeAA = Color(0xFFD1410C)
    val uiOrangeAAActive = Color(0xFFC23C0C)
    val uiDarkOrangeBackground = Color(0x0FFC1C1E)

    // Callevik Purples
    val uiPurple = Color(0xFF1E0A3C)

    // Callevik Blues
    val uiBlue = Color(0xFF3659E3)
    val uiBlueInverse = Color(0xFF6898F7)

    val uiRed = Color(0xFFC5162E)

    // Greys
    val grey100 = Color(0xFFF8F7FA)
    val grey200 = Color(0xFFEEEDF2)
    val grey300 = Color(0xFFDBDAE3)
    val grey500 = Color(0xFFA9A8B3)
    val grey600 = Color(0xFF6F7287)
    val grey700 = Color(0xFF4B4D63)
    val grey800 = Color(0xFF39364F)
    /**
     * Same ARGB value as uiPurple.
     */
    val grey900 = Color(0xFF1E0A3C)
    val grey950 = Color(0xFF1B181F)
    val grey1000 = Color(0xFF13002D)
    val grey1100 = Color(0xFF06020C)

    // misc
    val transparent = Color(0x00000000)
}
