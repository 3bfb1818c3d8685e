/*
 * Holds the app's Compose color palette as one object of fixed Color values that UI code reads
 * directly. Most values are opaque; the few translucent ones get their alpha either from the
 * leading byte of the ARGB literal or from copy(alpha = ...) on a base color.
 */
package com.callevik.android.ui.color

import androidx.compose.ui.graphics.Color

object CallevikColors {
    val white = Color.White
    /**
     * copy keeps white's RGB and replaces only the alpha, so 0.3f gives 30% opaque white.
     */
    val white30 = white.copy(alpha = 0.3f)
    val white90 = white.copy(alpha = 0.9f)

    val black = Color(0xFF000000)
    val black70 = black.copy(alpha = 0.7f)

    val uiOrange = Color(0xFFF05537)
    val uiOrangeAA = Color(0xFFD1410C)
    val uiOrangeAAActive = Color(0xFFC23C0C)
    val uiOrangeAAHover = Color(0xFFF05537)
    /**
     * Leading byte 0x0F is the alpha, about 6% opacity, so this tint is nearly transparent.
     */
    val uiDarkOrangeBackground = Color(0x0FFC1C1E)
    val uiOrangeNightMode = Color(0xFFFAAFA0)
    val uiPurple = Color(0xFF1E0A3C)
    val uiDarkBlue = Color(0x290095FF)
    val uiBlue = Color(0xFF3659E3)
    val uiBlueActive = Color(0xFF304FC9)
    val uiBlueHover = Color(0xFF3D64FF)
    val uiSkyBlue = Color(0xFF0095FF)
    val uiBlueAlphaBackground = Color(0x0A3659E3)
    val uiBlueInverse = Color(0xFF6898F7)
    val uiBlueInverseHover = Color(0xFF7BA7ED)
    val uiGreen = Color(0xFF0D8547)
    val uiGreenHover = Color(0xFF179C55)
    val uiGreenLight = Color(0xFF21D876)
    val uiGreenActive = Color(0xFF1A7545)
    val uiRed = Color(0xFFC5162E)
    val uiRedActive = Color(0xFFB01A2E)
    val uiRedHover = Color(0xFFE02E46)
    val uiRedText = Color(0xFFEC546A)
    val uiRedTextActive = Color(0xFFF07486)
    val uiYellow = Color(0xFFFFF58C)
    val uiYellowBg = Color(0xFFFFFFDA)
    val uiRedBg = Color(0xFFF9E6E8)
    val uiGreenBg = Color(0xFFE9F3EC)
    val vibrantGreen = Color(0xFF4BE1A0)
    val blurBackground = Color(0xFFFFEEEE)
    val blurForeground = Color(0x20333333)

    val grey100 = Color(0xFFF8F7FA)
    val grey200 = Color(0xFFEEEDF2)
    val grey300 = Color(0xFFDBDAE3)
    val grey500 = Color(0xFFA9A8B3)
    val grey600 = Color(0xFF6F7287)
    val grey700 = Color(0xFF4B4D63)
    val grey800 = Color(0xFF39364F)
    val grey850 = Color(0xFF2A2737)
    /**
     * Same value as uiPurple, but changing one does not change the other.
     */
    val grey900 = Color(0xFF1E0A3C)
    val grey950 = Color(0xFF1B181F)
    val grey1000 = Color(0xFF13002D)
    val grey1100 = Color(0xFF06020C)

    val transparent = Color(0x00000000)
    /**
     * Uses grey800's RGB with alpha 0x66, which is 102/255 or about 40%.
     */
    val backgroundGrey40 = Color(0x6639364F)
}
