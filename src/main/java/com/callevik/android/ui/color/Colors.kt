/*
 * Defines the Material light and dark palettes from the brand colours, and extends Colors with
 * named colours that branch on isLight. A single name therefore yields the light or the dark
 * value, depending on which palette the surrounding theme supplies.
 */
package com.callevik.android.ui.color

import androidx.compose.material.Colors
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color

/**
 * Light palette: orange primary, blue secondary, a white background with grey100 surfaces, and
 * dark grey content on them.
 */
val lightColors = lightColors(
    primary = CallevikColors.uiOrangeAA,
    primaryVariant = CallevikColors.uiOrangeAAActive,
    secondary = CallevikColors.uiBlue,
    secondaryVariant = CallevikColors.uiBlueActive,
    background = CallevikColors.white,
    surface = CallevikColors.grey100,
    error = CallevikColors.uiRed,
    onPrimary = CallevikColors.white,
    onSecondary = CallevikColors.white,
    onBackground = CallevikColors.grey900,
    onSurface = CallevikColors.grey900,
    onError = CallevikColors.white,
)

/**
 * Dark palette: background and surface share grey950, and the on-colours switch to black over the
 * lighter night-mode accents.
 */
val darkColors = darkColors(
    primary = CallevikColors.uiOrangeNightMode,
    primaryVariant = CallevikColors.uiOrangeAA,
    secondary = CallevikColors.uiBlueInverse,
    secondaryVariant = CallevikColors.uiBlueInverseHover,
    background = CallevikColors.grey950,
    surface = CallevikColors.grey950,
    error = CallevikColors.uiRedText,
    onPrimary = CallevikColors.black,
    onSecondary = CallevikColors.black,
    onBackground = CallevikColors.grey100,
    onSurface = CallevikColors.grey100,
    onError = CallevikColors.black,
)

// Greys: light themes read the grey of the same step, dark themes the mirrored one
val Colors.ui100: Color
    get() = if (isLight) CallevikColors.grey100 else CallevikColors.grey900
/**
 * Greys mirror across the scale: light 200 becomes dark 800, just as 100 becomes 900, 500 becomes
 * 600 and 700 becomes 300.
 */
val Colors.ui200: Color
    get() = if (isLight) CallevikColors.grey200 else CallevikColors.grey800
val Colors.ui500: Color
    get() = if (isLight) CallevikColors.grey500 else CallevikColors.grey600
val Colors.ui700: Color
    get() = if (isLight) CallevikColors.grey700 else CallevikColors.grey300
val Colors.transparent: Color
    get() = CallevikColors.transparent

val Colors.primaryBrand: Color
    get() = if (isLight) CallevikColors.uiOrangeAA else CallevikColors.uiOrangeNightMode
/**
 * Chosen to contrast with primaryBrand: white on the light-theme orange, black on the night-mode
 * orange.
 */
val Colors.inversePrimaryBrand: Color
    get() = if (isLight) CallevikColors.white else CallevikColors.black
val Colors.control: Color
    get() = if (isLight) CallevikColors.uiBlue else CallevikColors.uiBlueInverse
val Colors.bodyText: Color
    get() = if (isLight) CallevikColors.grey800 else CallevikColors.grey200
/**
 * Defined through ui500, so disabled text changes whenever that grey does.
 */
val Colors.disabledText: Color
    get() = ui500
